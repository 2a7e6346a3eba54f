/*
 * Sends a feedback or problem report from a form. When the user taps send, the text is checked,
 * the connection is tested, and the type and description go to ApiService. The request runs on an
 * io thread and its result comes back on the main thread. validateInput copies the form into
 * feedbackType and description, and the request reads those fields right afterwards. setupViews
 * creates disposables and apiService, and onCreate runs it just after binding, so both exist
 * before any tap or onDestroy. The loading dialog opens before each request, and every callback
 * that ends the request closes it again.
 */
package com.welvotec.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FeedbackActivity extends MainActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_feedback)
    RadioButton rbFeedback;
    @BindView(R.id.rb_report)
    RadioButton rbReport;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.txt_send)
    TextView txtSend;

    /**
     * Holds the Disposable of each request, added in onSubscribe, so onDestroy can cancel any
     * request still running.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private com.welvotec.demo.api.ApiService apiService;

    /**
     * Starts as "Feedback". If neither radio button is checked, validateInput leaves the previous
     * value in place. description stays null until the first send that passes validation.
     */
    private String feedbackType = "Feedback", description;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bnbndjwe);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposables is set in setupViews during onCreate, so it is not null here. Disposing it
        // ends any request still in flight, so its callbacks stop after the screen is gone.
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    @OnClick({R.id.iv_back, R.id.txt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                playButtonSound();
                onBackPressed();
                break;
            case R.id.txt_send:
                playButtonSound();
                // The keyboard is hidden before validation, so it also closes when the text is
                // empty and the toast appears.
                hideKeyboard(this, txtSend);
                if (validateInput()) {
                    if (isConnected()) {
                        loadingDialog.show();
                        // subscribeOn makes the request run on an io thread, and observeOn
                        // delivers its callbacks on the main thread, where they can change views
                        // and show toasts.
                        apiService.sendFeedback(feedbackType, description)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(new Observer<com.welvotec.demo.response.status.StatusResponse>() {
                                    @Override
                                    public void onComplete() {
                                        // onComplete follows onNext whether or not status was
                                        // true, so the form resets to Feedback with empty text in
                                        // both cases.
                                        loadingDialog.dismiss();
                                        rbFeedback.setChecked(true);
                                        etDesc.setText("");
                                    }

                                    @Override
                                    public void onNext(com.welvotec.demo.response.status.StatusResponse response) {
                                        // The thank-you toast needs a non-null response with
                                        // status true; any other response shows nothing here.
                                        if (response != null && response.status) {
                                            Toast.makeText(FeedbackActivity.this, "Thanks, for your feedback", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Saved so that onDestroy can cancel this request.
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On error the dialog closes and a message shows; the text stays so
                                        // the user can send again.
                                        loadingDialog.dismiss();
                                        Toast.makeText(FeedbackActivity.this, "Feedback not sent, please try again", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private boolean validateInput() {
        // Only a completely empty field fails; text made only of spaces passes and is sent.
        if (etDesc.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter description", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Each button is checked on its own. If the user picked neither, feedbackType keeps its
        // last value.
        if (rbFeedback.isChecked()) {
            feedbackType = "Feedback";
        }

        if (rbReport.isChecked()) {
            feedbackType = "Report/Issue";
        }
        description = etDesc.getText().toString();
        return true;
    }

    private void setupViews() {
        txtTitle.setText("Feedback");

        disposables = new io.reactivex.disposables.CompositeDisposable();
        // apiService is built once here, and every later send uses it.
        apiService = com.welvotec.demo.api.ApiClient2.getClient().create(com.welvotec.demo.api.ApiService.class);
    }
}
