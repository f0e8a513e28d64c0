/*
 * Drives the Mine tab and what it opens: SMS-code login against the StandInServer, logout from
 * UserInfoActivity, a login made while the fragment's view is detached, the feedback and about
 * screens, and cache clearing. openMine keeps the ActivityController in a field so later steps can
 * read started intents and drive pause and resume. Server state, such as issued codes and received
 * feedback, is read directly to supply inputs and check results.
 */
package com.draveno.liulian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draveno.liulian.AppTest;
import com.draveno.liulian.R;
import com.draveno.liulian.response.login.UserInfo;
import com.draveno.liulian.utils.UserPreference;
import com.draveno.liulian.viewmodel.UserInfoViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MineTest extends AppTest {

    private static final String PHONE = "13800138000";
    private ActivityController<MainActivity> controller;

    private MineFragment openMine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().btnMine);
        return (MineFragment) controller.get().getFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    private LoginFragment openLogin(MineFragment mine) {
        click(mine.rlMineClickLogin);
        // LoginFragment is found under MineFragment's class name as its tag.
        return (LoginFragment) mine.getFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    @Test
    public void loginWithTheIssuedCodeShowsTheMaskedPhoneAndLogoutReturnsToClickToLogin() throws Exception {
        MineFragment mine = openMine();
        assertEquals(context.getString(R.string.click_login), mine.tvMineName.getText().toString());
        LoginFragment login = openLogin(mine);
        login.etLoginPhone.setText(PHONE);
        click(login.tvGetSmsCode);
        // Waits until the server records a code, then types that same code, so the test never
        // depends on how codes are made.
        await(() -> server.smsCodes.containsKey(PHONE));
        login.etSmsCode.setText(server.smsCodes.get(PHONE));
        click(login.tvLoginConfirm);
        // A confirmed login closes the dialog, leaving getDialog null.
        await(() -> login.getDialog() == null);

        // The middle four digits are masked: 138, ****, 8000.
        assertEquals("138****8000", mine.tvMineName.getText().toString());
        assertEquals("Zhang Wei", UserPreference.get(context, "user_name", ""));
        assertEquals(1, UserPreference.get(context, "user_phone_type", 0));
        assertEquals(View.GONE, mine.ivMineIsVip.getVisibility());

        click(mine.rlMineClickLogin);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoActivity userInfo = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        click(userInfo.findViewById(R.id.btnUserInfoLogout));
        assertTrue(userInfo.isFinishing());
        // Logout happened in another activity; only after MainActivity pauses and resumes is the
        // logged-out text expected back.
        controller.pause().resume();
        assertEquals(context.getString(R.string.click_login), mine.tvMineName.getText().toString());
    }

    @Test
    public void aLoginWhileTheMineViewIsGoneShowsOnceTheViewIsBack() {
        MineFragment mine = openMine();
        // Detaching destroys the fragment's view, so the UserInfo set next arrives while no view
        // exists; attaching must then draw the logged-in state.
        mine.getFragmentManager().beginTransaction().detach(mine).commitNow();
        logIn(PHONE, 0);
        // The UserInfo is empty, so the masked phone can only come from what logIn cached.
        ViewModelProviders.of(controller.get()).get(UserInfoViewModel.class).setUserInfo(new UserInfo());
        mine.getFragmentManager().beginTransaction().attach(mine).commitNow();
        assertEquals("138****8000", mine.tvMineName.getText().toString());
    }

    @Test
    public void badPhoneAndWrongCodeAreRefusedAndClearAndCancelWork() throws Exception {
        LoginFragment login = openLogin(openMine());
        // Seven digits: refused before any request, so the toast is checked without waiting.
        login.etLoginPhone.setText("1380013");
        click(login.tvGetSmsCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        click(login.ivLoginClear);
        assertEquals("", login.etLoginPhone.getText().toString());
        login.etLoginPhone.setText(PHONE);
        click(login.tvGetSmsCode);
        await(() -> server.smsCodes.containsKey(PHONE));
        // Picks a code sure to differ from the issued one.
        login.etSmsCode.setText(server.smsCodes.get(PHONE).equals("000000") ? "000001" : "000000");
        click(login.tvLoginConfirm);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the user logged out.
        assertFalse((boolean) UserPreference.get(context, "user_is_login", false));

        click(login.tvLoginCancel);
        assertNull(login.getDialog());
    }

    @Test
    public void rowsOpenFeedbackAndAboutAndClearCacheToasts() {
        MineFragment mine = openMine();
        click(mine.rlMineFeedback);
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        click(mine.rlMineAboutus);
        Intent about = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The about text is the app name and the version on two lines.
        assertEquals("liulian\nVersion 1.0",
                ((TextView) aboutUs.findViewById(R.id.tvAboutUs)).getText().toString());
        click(mine.rlMineClearCache);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        logIn(PHONE, 0);
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        // Sending with the field empty is refused; the final check that the server holds one entry
        // shows nothing was sent.
        click(feedback.findViewById(R.id.btnFeedbackSend));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("More rings, please");
        click(feedback.findViewById(R.id.btnFeedbackSend));
        await(feedback::isFinishing);
        // Feedback is filed under the phone that logIn cached.
        assertEquals(Arrays.asList("More rings, please"), server.feedback.get(PHONE));
    }
}
