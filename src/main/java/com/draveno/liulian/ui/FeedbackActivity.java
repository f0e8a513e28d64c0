/*
 * Sends the trimmed feedback text with the cached phone number to the feedback API and closes when
 * the server answers with SUCCESS_CODE. Empty input stops at a toast before any request is made.
 */
package com.draveno.liulian.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.draveno.liulian.AppContext;
import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseActivity;
import com.draveno.liulian.http.ApiHttpManager;
import com.draveno.liulian.http.ApiObserver;
import com.draveno.liulian.response.BaseModel;
import com.draveno.liulian.utils.ToastUtil;
import com.draveno.liulian.utils.UserPreference;

import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mContext = this;
        final EditText etFeedback = findViewById(R.id.etFeedback);
        findViewById(R.id.btnFeedbackSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty.
                String content = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toast(mContext, "请输入反馈内容");
                    return;
                }
                Map<String, Object> params = ApiHttpManager.signedParams();
                // Reads the phone saved at login; with no login, the empty default is sent.
                params.put("phone", UserPreference.get(mContext, "user_phone", ""));
                params.put("content", content);
                // The reply's message is toasted whatever the code, so a failure leaves the screen
                // open showing the server's text; network errors get ApiObserver's toast instead.
                ApiObserver.request(ApiHttpManager.getInstance().execute().feedback(params),
                        new ApiObserver<BaseModel>(mContext) {
                            @Override
                            public void onNext(BaseModel model) {
                                ToastUtil.toast(mContext, model.getMsg());
                                if (AppContext.SUCCESS_CODE.equals(model.getCode())) {
                                    finish();
                                }
                            }
                        });
            }
        });
    }
}
