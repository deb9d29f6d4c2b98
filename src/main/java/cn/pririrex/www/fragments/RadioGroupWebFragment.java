/*
 * Shows a web page chosen by a row of up to five radio buttons. Their labels come from the
 * "string_array" argument, and the page at each index comes from "webview_params_urls" at the same
 * index. readArguments picks the starting url by "DEFAULT_INDEX", and initView checks the matching
 * button and labels the buttons. Each later check loads the url at the checked button's index.
 * Both arrays are read at indexes 0 and 1 unconditionally, so each needs at least two entries.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentRadioGroupBinding;

public class RadioGroupWebFragment extends LiveTabWebViewFragment implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The cast relies on getLayoutId returning fragment_radio_group, whose generated binding
        // class this is.
        final FragmentRadioGroupBinding binding = (FragmentRadioGroupBinding) this.dataBinding;

        // The button is checked before the listener is attached at the end, so this first check
        // does not reach onCheckedChanged and reload the page.
        binding.radioGroup.check(getDefaultCheckId());

        String[] stringArray = getArguments().getStringArray("string_array");
        binding.radioButton0.setText(stringArray[0]);
        binding.radioButton1.setText(stringArray[1]);

        // With two labels, button 2 is hidden. Buttons 3 and 4 become visible only when there are
        // more labels: four labels show rb0 to rb3.
        if (stringArray.length > 2) {
            binding.radioButton2.setVisibility(View.VISIBLE);
            binding.radioButton2.setText(stringArray[2]);
        } else {
            binding.radioButton2.setVisibility(View.GONE);
        }

        if (stringArray.length > 3) {
            binding.radioButton3.setVisibility(View.VISIBLE);
            binding.radioButton3.setText(stringArray[3]);
        }

        if (stringArray.length > 4) {
            binding.radioButton4.setVisibility(View.VISIBLE);
            binding.radioButton4.setText(stringArray[4]);
        }

        binding.radioGroup.setOnCheckedChangeListener(this);
    }

    private int getDefaultCheckId() {
        int defaultId;
        int defaultIndex = getArguments().getInt("DEFAULT_INDEX", 0);
        // Indexes 1 to 4 check their own button. Any other DEFAULT_INDEX checks rb0.
        switch (defaultIndex) {
            case 1:
                defaultId = R.id.rb1;
                break;
            case 2:
                defaultId = R.id.rb2;
                break;
            case 3:
                defaultId = R.id.rb3;
                break;
            case 4:
                defaultId = R.id.rb4;
                break;
            default:
                defaultId = R.id.rb0;
        }
        return defaultId;
    }

    @Override
    protected void readArguments() {
        super.readArguments();

        int defaultIndex = getArguments().getInt("DEFAULT_INDEX", 0);
        // The same index picks the starting url and, through getDefaultCheckId, the checked
        // button. For example, DEFAULT_INDEX 2 loads the third url and checks rb2. The index must
        // lie inside the url array.
        url = getArguments().getStringArray("webview_params_urls")[defaultIndex];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio_group;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // An id outside rb0 to rb4 leaves url as it was, and the current page is loaded again.
        switch (checkedId) {
            case R.id.rb0:
                this.url = getArguments().getStringArray("webview_params_urls")[0];
                break;
            case R.id.rb1:
                this.url = getArguments().getStringArray("webview_params_urls")[1];
                break;
            case R.id.rb2:
                this.url = getArguments().getStringArray("webview_params_urls")[2];
                break;
            case R.id.rb3:
                this.url = getArguments().getStringArray("webview_params_urls")[3];
                break;
            case R.id.rb4:
                this.url = getArguments().getStringArray("webview_params_urls")[4];
                break;
        }
        webView.loadUrl(this.url);
    }
}
