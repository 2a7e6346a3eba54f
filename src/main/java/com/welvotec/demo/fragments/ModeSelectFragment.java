/*
 * Offers two choices, a music library and a local audio trimmer, each opening its activity for a
 * result with request code 100. onCreateView inflates the layout, binds the two text views with
 * ButterKnife and then sets up the tap sound, the preference store and the click handling.
 * onDestroyView unbinds the views and releases the sound, so both are rebuilt for each new view.
 */
package com.welvotec.demo.fragments;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.AudioTrimActivity;
import com.welvotec.demo.MusicLibraryActivity;
import com.welvotec.demo.lyrics.PreferenceStore;

import d.h.a.c_2;

public class ModeSelectFragment extends Fragment {

    @BindView(R.id.txt_music)
    TextView txtMusic;
    @BindView(R.id.txt_local)
    TextView txtLocal;
    View rootView;
    private Unbinder unbinder;
    public PreferenceStore settings;
    public MediaPlayer tapSound;

    private void setupClickListeners() {

        // Created here rather than in a constructor because it needs the attached activity as its
        // context.
        tapSound = MediaPlayer.create(getActivity(), R.raw.button_tap);
        settings = new PreferenceStore(getActivity());

        c_2 pushAnim = d.h.a.b_2.u(txtLocal, txtMusic);
        pushAnim.f(0.8f);
        pushAnim.c(0L);
        pushAnim.d(0L);
        // Picks the screen by the clicked view's id; startActivityForResult is called on the
        // activity, so the result with code 100 reaches the activity's onActivityResult rather
        // than this fragment's.
        pushAnim.e(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.txt_music:
                        playTapSound();
                        getActivity().startActivityForResult(new Intent(getActivity(), MusicLibraryActivity.class), 100);
                        break;
                    case R.id.txt_local:
                        playTapSound();
                        getActivity().startActivityForResult(new Intent(getActivity(), AudioTrimActivity.class), 100);
                        break;
                }
            }
        });


    }

    private void playTapSound() {
        // Plays only when the stored isSoundEnabled flag reads true.
        if (settings.readBoolean("isSoundEnabled"))
            tapSound.start();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nvjnvmnvcj, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // onCreateView builds a new tap sound for the next view.
        tapSound.release();
    }

}
