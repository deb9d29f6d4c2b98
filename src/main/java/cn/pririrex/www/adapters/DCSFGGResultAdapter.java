/*
 * Lists result rows behind a sticky header. Position 0 is bound by the header binder and every
 * other position by the result binder. Both binders receive the same items list, and getDataCount
 * reports that list's size.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.delegates.SfcResultAdapter;
import cn.pririrex.www.delegates.SfcResultHeaderAdapter;
import cn.pririrex.www.entities.DcsfggResultInfo;

import java.util.List;

public class DCSFGGResultAdapter extends RecyclerViewBaseAdapter {
    public enum Type {
        HEADER, DCSFGG;
    }

    private List<DcsfggResultInfo> items;

    public DCSFGGResultAdapter(List<DcsfggResultInfo> items) {
        super();
        this.items = items;

        addBinder(Type.HEADER, new SfcResultHeaderAdapter(this, items));
        addBinder(Type.DCSFGG, new SfcResultAdapter(this, items));
    }

    @Override
    public boolean hasStickyHeader() {
        return true;
    }

    @Override
    public Enum getItemType(int position) {
        Type type;
        switch (position) {
            case 0:
                type = Type.HEADER;
                break;
            default:
                type = Type.DCSFGG;
        }
        return type;
    }

    @Override
    public Enum getTypeByIndex(int i) {
        return Type.values()[i];
    }

    @Override
    public int getDataCount() {
        return items.size();
    }
}
