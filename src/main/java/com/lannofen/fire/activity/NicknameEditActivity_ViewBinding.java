/*
 * Binds NicknameEditActivity's nickname field and save button and sends save clicks to the
 * activity's onClick. unbind clears the fields and the listener before releasing the base binding.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class NicknameEditActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private NicknameEditActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's button field is nulled.
   */
  private View btnSaveView;

  @UiThread
  public NicknameEditActivity_ViewBinding(NicknameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameEditActivity_ViewBinding(final NicknameEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    View view;
    // The description names both the field and the method, for the error raised if the layout has
    // no such view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // Filtering quick repeat taps keeps one save press from sending the nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NicknameEditActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nickname = null;
    target.btn_save = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
