/*
 * Connects a FoodMenuDetailActivity to its layout by looking up ten views, checking each one's
 * class and storing it in the matching activity field. No click listeners are set here, because
 * the activity attaches its own. unbind nulls the same fields and may run only once.
 */
package com.syviren.restaurant.food;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.syviren.widget.XGridView;

@UiThread
public class FoodMenuDetailActivity_ViewBinding implements Unbinder {
  private FoodMenuDetailActivity target;

  @UiThread
  public FoodMenuDetailActivity_ViewBinding(FoodMenuDetailActivity target) {
    // The one-argument form searches from the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodMenuDetailActivity_ViewBinding(FoodMenuDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    // et_kw and et_type are bound as TextView while the other et_ fields are EditText. Changing
    // these views' classes in the layout means changing both the field types and these checks.
    target.et_kw = Utils.findRequiredViewAsType(source, R.id.et_kw, "field 'et_kw'", TextView.class);
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", TextView.class);
    target.et_memo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'et_memo'", EditText.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    // The field gv_photo is bound to the id rv_photo, and that view must be an XGridView.
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'gv_photo'", XGridView.class);
  }

  @Override
  public void unbind() {
    FoodMenuDetailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the layout's views after
    // unbind.
    target.title = null;
    target.img_back = null;
    target.et_name = null;
    target.et_price = null;
    target.et_unit = null;
    target.et_kw = null;
    target.et_type = null;
    target.et_memo = null;
    target.img_pic = null;
    target.gv_photo = null;
  }
}
