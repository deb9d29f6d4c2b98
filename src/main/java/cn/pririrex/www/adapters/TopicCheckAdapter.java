/*
 * Shows an array of topic strings as checkboxes in a GridView and keeps at most one of the grid's
 * child boxes checked. getView inflates a new bound checkbox on each call and sets the adapter as
 * its listener. When a box becomes checked, onCheckedChanged unchecks every other checkbox child
 * of the grid.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import cn.pririrex.www.application.MyApplication;

import com.app.vipc.R;
import com.app.vipc.databinding.CheckboxTopicBinding;

public class TopicCheckAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{
	private String[] topics = new String[0];
	private GridView gridView;
	public TopicCheckAdapter(String[] topics,GridView gridView) {
		// A null array leaves topics empty and gridView unset, so the adapter shows no rows.
		if(topics == null){return;}
		this.topics = topics;
        this.gridView = gridView;
	}
	
	@Override
	public int getCount() {
		return topics.length;
	}
	
	@Override
	public Object getItem(int pos) {
		return getTopic(pos);
	}
	
	public String getTopic(int pos) {
		// Positions at or above the length give null rather than throwing, while negative
		// positions still throw.
		return pos < topics.length ? topics[pos] : null;
	}
	
	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	@Override
	public View getView(int pos, View v, ViewGroup p) {
		// Inflated anew on every call; the recycled view passed in is ignored.
		CheckboxTopicBinding ctb = (CheckboxTopicBinding)DataBindingUtil.inflate(
				LayoutInflater.from(MyApplication.context), R.layout.checkbox_topic, null,false);
		ctb.setTopic(topics[pos]);
		ctb.executePendingBindings();		
		((CheckBox)ctb.getRoot()).setOnCheckedChangeListener(this);
		return ctb.getRoot();
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean checked) {
		// Unchecking returns early, which also keeps the setChecked(false) calls below from
		// cascading further.
		if(!checked){return;}
		for (int i = 0; i < gridView.getChildCount(); i++) {	 
		    CheckBox checkBox = (CheckBox) gridView.getChildAt(i);
		    if(checkBox != cb){checkBox.setChecked(false);}			
		}	
	}

}
