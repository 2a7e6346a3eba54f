/*
 * Lets the user pick one of three values, 3.0, 4.0 or 5.0, with radio buttons and passes the
 * choice to the hosting SlideshowMakerActivity through setDuration. onCreateView inflates the
 * layout, binds the buttons with ButterKnife and then calls initLevelChoice, which checks the
 * button matching the stored max scale before it attaches the change listener. onDestroyView
 * releases the bindings again.
 */
package com.welvotec.demo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.DemoApplication;
import com.welvotec.demo.MenuFragment;
import com.welvotec.demo.SlideshowMakerActivity;

public class LevelSelectFragment extends MenuFragment {

    @BindView(R.id.rad1)
    RadioButton rad1;
    @BindView(R.id.rad2)
    RadioButton rad2;
    @BindView(R.id.rad3)
    RadioButton rad3;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;

    private DemoApplication config;
    View rootView;
    private Unbinder unbinder;

    private void initLevelChoice() {

        config = DemoApplication.getInstance();

        // Matches on the text form of getMaxScale, so a stored 4.0 gives "4.0" and checks rad2;
        // any value outside the three cases leaves every button unchecked.
        switch (String.valueOf(config.getMaxScale())) {
            case "3.0":
                rad1.setChecked(true);
                break;
            case "4.0":
                rad2.setChecked(true);
                break;
            case "5.0":
                rad3.setChecked(true);
                break;
        }

        // Attached after the initial setChecked, so restoring the saved choice plays no sound and
        // calls no setDuration; only later changes by the user do.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than from checkedId; an id other than
                // the three buttons does nothing.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rad1:
                        playButtonSound();
                        ((SlideshowMakerActivity) getActivity()).setDuration(3.0f);
                        break;
                    case R.id.rad2:
                        playButtonSound();
                        ((SlideshowMakerActivity) getActivity()).setDuration(4.0f);
                        break;
                    case R.id.rad3:
                        playButtonSound();
                        ((SlideshowMakerActivity) getActivity()).setDuration(5.0f);
                        break;
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nmsncdhs, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initLevelChoice();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
