/*
 * Shows one of three text pages chosen by the "show_type" extra. The title is taken from titles at
 * that index. For types 1 and 2 the body is HTML fetched from ShowUserDialog and rendered through
 * Html.fromHtml, while type 0 leaves the body as the layout defines it. Tapping the back image
 * closes the activity.
 */
package com.renvonix.sdk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvonix.sdk.xwebview.R;

public class ProblemActivity extends AppCompatActivity {
    private ImageView mBackImageView;
    private TextView mTitleTextView;
    private TextView mContentTextView;

    /**
     * Indexed directly by showType, so the order here must match the type values 0, 1 and 2.
     */
    String[] titles = {"问题帮助","隐私政策","用户协议"};
    private int showType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        mBackImageView = findViewById(R.id.iv_back);
        mTitleTextView = findViewById(R.id.tv_title);
        mContentTextView = findViewById(R.id.layout_ad);
        initViews();
        mBackImageView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, showType keeps its default of 0 and the first title is shown.
        if(bundle != null){
            showType = bundle.getInt("show_type",0);
        }
        mTitleTextView.setText(titles[showType]);
        if(showType == 1){
            mContentTextView.setText(Html.fromHtml(ShowUserDialog.getYinSiXY(ProblemActivity.this)));
        }
        if(showType == 2){
            mContentTextView.setText(Html.fromHtml(ShowUserDialog.getUserXY(ProblemActivity.this)));
        }
    }
}
