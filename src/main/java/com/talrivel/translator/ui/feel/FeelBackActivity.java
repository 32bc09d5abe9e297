/*
 * Sets up the feedback screen. The back icon and the send label each get a listener bound to this
 * activity, and the input field is kept public so the send listener can read the typed text.
 */
package com.talrivel.translator.ui.feel;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrivel.translator.R;

import app.feedback.CloseClickListener;
import app.feedback.FeedbackClickListener;

public class FeelBackActivity extends AppCompatActivity {

    /**
     * This field stays null until onCreate assigns it, so no listener should read it before the
     * layout is set.
     */
    public EditText feedbackInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feel_back);
        View ivBack = this.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new CloseClickListener(this));
        this.feedbackInput = findViewById(R.id.input);
        TextView tvSend = this.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new FeedbackClickListener(this));
    }
}
