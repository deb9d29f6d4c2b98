/*
 * Concrete recommendation page whose list starts empty and whose residue is kept as a string.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendPage extends AbstractRecommendPage {

    private String residue = "0";
    /**
     * getRecommendInfos returns this list, not the inherited recommendInfos field, so a call to
     * setRecommendInfos does not change what it returns.
     */
    private List<RecommendInfo> list = new ArrayList<>();

    public RecommendPage() {

    }

    public String getResidue() {
        return residue;
    }

    public List<RecommendInfo> getList() {
        return list;
    }

    @Override
    public int getTotalSize() {
        // Goes through getRecommendInfos, so asking for the size also rebuilds pos; for example, 5
        // entries return 5 and leave pos holding 5 IMAGE_ITEM types.
        return getRecommendInfos().size();
    }

    @Override
    public List<RecommendInfo> getRecommendInfos() {
        // Every call rebuilds pos, one IMAGE_ITEM per entry, so it follows pages appended to list.
        pos.clear();
        for (RecommendInfo info : list) {
            pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
        }

        return list;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }
}
