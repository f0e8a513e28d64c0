package com.draveno.liulian.utils;

import android.app.FragmentManager;
import android.content.Context;

import com.draveno.liulian.AppContext;
import com.draveno.liulian.http.ApiHttpManager;
import com.draveno.liulian.http.ApiObserver;
import com.draveno.liulian.response.BaseModel;

import java.util.Map;

/**
 * 彩铃设置
 */
public class RingSettingUtil {

    /**
     * Sets the ring as the user's CRBT on the server. On success its name is cached and the lists
     * are told to redraw; a refusal shows the server's message.
     */
    public static void setRing(FragmentManager fragmentManager, final Context context, String code, final String name) {
        Map<String, Object> params = ApiHttpManager.signedParams();
        params.put("phone", UserPreference.get(context, "user_phone", ""));
        params.put("code", code);
        params.put("name", name);
        ApiObserver.request(ApiHttpManager.getInstance().execute().setCrbt(params),
                new ApiObserver<BaseModel>(context) {
                    @Override
                    public void onNext(BaseModel model) {
                        if (AppContext.SUCCESS_CODE.equals(model.getCode())) {
                            UserPreference.put(context, "user_crbt_name", name);
                            SettingPreference.put(context, "ring_list_refresh", true);
                        }
                        ToastUtil.toast(context, model.getMsg());
                    }
                });
    }
}
