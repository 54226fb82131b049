/*
 * Edits the nickname. The field starts with the User singleton's current nickname, and save sends
 * the text to the same EditPresenter that EditActivity uses. Success closes the screen, and
 * EditActivity redraws its list on restart.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.mvp.presenter.EditPresenter;
import com.lannofen.fire.mvp.view.IEditView;
import com.lannofen.fire.user.User;

/**
 * 修改昵称界面
 */
public class NicknameEditActivity extends BaseMvpActivity<EditPresenter> implements IEditView {

    @BindView(R.id.et_nickname)
    EditText et_nickname;

    @BindView(R.id.btn_save)
    Button btn_save;

    @Override
    protected void init() {
        setTitle("修改昵称");
        et_nickname.setText(User.getInstance().getNickname());
    }

    @OnClick(R.id.btn_save)
    void onClick(View v) {
        presenter.updateNickname(et_nickname.getText().toString());
    }

    @Override
    public void updateUserSuccess() {
        // Unlike EditActivity, this view ends on success instead of redrawing.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nickname;
    }
}
