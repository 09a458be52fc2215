/*
 * Shows a static customer-service screen: onCreate clears the window background, sets the layout
 * through BaseSetContentView, then sets the title image.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import android.os.Bundle;

import com.my.student_for_androidpad_enrollment.content.R;

public class KefuActivity extends BaseActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        BaseSetContentView(R.layout.activity_kefu);
        initView();
    }

    private void initView() {
        setMimgTitle(R.drawable.title_kefu);
    }
}
