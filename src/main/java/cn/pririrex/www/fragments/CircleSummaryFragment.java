/*
 * Builds a grid of lottery-type entries, each an icon and a label, and opens the matching summary
 * or collection screen when a cell is tapped. Icons and labels are kept in two parallel lists and
 * joined by index into maps for a SimpleAdapter, so a cell's grid position is the same index the
 * click handler switches on.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.pririrex.www.activities.CircleLotteryCollectionsActivity;
import cn.pririrex.www.activities.CircleMatchSummaryActivity;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleSummaryFragment extends BaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.layout_windows_summary);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        List<Integer> imageList = new ArrayList<>();
        List<String> textList = new ArrayList<>();
        List<HashMap<String, Object>> list = new ArrayList<>();

        imageList.add(R.drawable.circle_spf);
        textList.add("胜平负");

        imageList.add(R.drawable.circle_rqspf);
        textList.add("让球");

        imageList.add(R.drawable.ssq);
        textList.add("双色球");

        imageList.add(R.drawable.dlt);
        textList.add("大乐透");

        imageList.add(R.drawable.fc3d);
        textList.add("福彩3D");

        imageList.add(R.drawable.pl3);
        textList.add("排列3");

        // This label has no matching image. The loop counts images, so with six images and seven
        // labels only the first six labels become grid cells.
        textList.add(getString(R.string.basketball));


        // Each map pairs the icon and label at the same index, under the keys that SimpleAdapter
        // binds below.
        for (int i = 0; i < imageList.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Image", imageList.get(i));
            map.put("Text", textList.get(i));
            list.add(map);
        }
        // The "Image" and "Text" keys fill iv_item and tv_item in each cell, in that order.
        gridView.setAdapter(new SimpleAdapter(getActivity(), list, R.layout.circle_summary_popup_gird_item, new String[]{"Image", "Text"}, new int[]{R.id.iv_item, R.id.tv_item}));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 both open the match summary, and position 1 adds type 1.
                // Positions 2 to 5 open the lottery collection screen with a lottery_type code in
                // the same order as the icons. Any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), CircleMatchSummaryActivity.class));
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), CircleMatchSummaryActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "ssq"));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "dlt"));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "fc3d"));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "pl3"));
                        break;
                    default:
                        break;
                }
            }
        });

    }
}
