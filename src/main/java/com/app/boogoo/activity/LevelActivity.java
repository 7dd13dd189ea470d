/*
 * Shows the level screen with its title taken from the level_activity_title string; initViews has
 * nothing to set up here.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;

public class LevelActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so mTopTitle is already filled when the base
        // class runs.
        setContentView(R.layout.activity_level_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mTopTitle.setText(getString(R.string.level_activity_title));
    }


    @Override
    public void initViews() {
    }
}
