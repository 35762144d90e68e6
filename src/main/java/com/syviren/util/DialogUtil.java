/*
 * Builds and shows dialogs for the app: platform AlertDialogs for alerts, yes/no confirms, text
 * prompts and single or multiple choice lists; date and time pickers that return zero-padded
 * strings; wrappers around IosAlertDialog; and Dialogs inflated from layouts for notices,
 * two-button choices, an agreement with tappable links, a slider captcha, a dish quantity and
 * taste picker, a six-digit password pad and a list of numbers to dial. Each public method shows
 * its dialog before returning, so the caller continues at once and learns the user's answer only
 * later through one of the listener interfaces declared at the end. Most layout-based methods cast
 * the Context to Activity to read screen metrics and size the window, so they need an Activity
 * context. The static isfirst flag is shared state: the date-then-time picker sets it when it
 * opens and clears it on the first date callback.
 */
package com.syviren.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.syviren.entity.MenuDetail;
import com.syviren.entity.food.TasteInfo;
import com.syviren.restaurant.ClauseActivity;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.CarLicenseAdapter;
import com.syviren.restaurant.adapter.PhoneAdapter;
import com.syviren.widget.GlideRoundTransform;
import com.syviren.widget.PwdEditText;
import com.luozm.captcha.Captcha;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds static members only; callers use DialogUtil.alert(...) and similar calls, never an
 * instance.
 */
public final class DialogUtil {
    /**
     * A private constructor stops any code outside this class from creating an instance.
     */
    private DialogUtil() {
    }

    /**
     * Passes a null listener to the full overload, so pressing the button only closes the dialog.
     */
    public static void alert(Context context, String message) {
        alert(context, message, null);
    }

    /**
     * Takes a string resource id and passes a null listener, so the button only closes the dialog.
     */
    public static void alert(Context context, int messageId) {
        alert(context, messageId, null);
    }

    /**
     * Resolves the text through the application context's resources and then uses the String
     * overload, so both forms show the same dialog.
     */
    public static void alert(Context context, int messageId, DialogInterface.OnClickListener listener) {
        alert(context, context.getApplicationContext().getResources().getString(messageId), listener);
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside touches do nothing. The single
     * positive button is the only way to close it, and the listener, which may be null, runs when
     * that button is pressed.
     */
    public static void alert(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setPositiveButton("确  定", listener)
                .setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Resolves the resource id to text and passes it to the String overload.
     */
    public static void confirm(Context context, int messageId, final ConfirmListener listener) {
        confirm(context, context.getApplicationContext().getResources().getString(messageId), listener);
    }

    /**
     * A yes/no question with an info icon and a fixed title. Exactly one of yes() or no() runs per
     * dialog, and the listener is called without a null check, so it must be non-null.
     */
    public static void confirm(Context context, String message, final ConfirmListener listener) {
        Builder builder = new Builder(context);
        builder.setMessage(message).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.yes();
            }
        }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.no();
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.no();
            }
        }).setTitle("系统提示");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Resolves the resource id to text and passes it to the String overload.
     */
    public static void prompt(Context context, int messageId, String defaultText, PromptListener listener) {
        prompt(context, context.getApplicationContext().getResources().getString(messageId), defaultText, listener);
    }

    /**
     * Shows a yes/no dialog with an input field prefilled with defaultText. yes() receives the
     * text the field holds when "是" is pressed, while cancelling or pressing "否" calls no(). The
     * listener must be non-null.
     */
    public static void prompt(Context context, String message, String defaultText, final PromptListener listener) {
        // Creates a new EditText for each call. It is captured as final so the click handler can
        // read its current contents after the user types.
        final EditText editText = new EditText(context);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setText(defaultText);
        Builder builder = new Builder(context);
        builder.setMessage(message).setView(editText).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the text when the button is tapped, not when the dialog was built, so any
                // edits the user made are included.
                String input = editText.getText().toString();
                listener.yes(input);
            }
        }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.no();
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.no();
            }
        });

        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Shows a single-choice list loaded from a string-array resource, with checkedIndex
     * pre-marked. A tap reports the position and its text, and cancelling reports no(). A null
     * listener is allowed.
     */
    public static void select(Context context, final String title, final int checkedIndex, final int arrays, final SelectItemListener listener) {
        Builder builder = new Builder(context);
        // The resolved array is kept final because the click handler uses it to turn the tapped
        // position back into its text.
        final String[] a = context.getApplicationContext().getResources().getStringArray(arrays);
        // checkedIndex marks the initially checked row. The platform treats -1 as no row checked.
        builder.setSingleChoiceItems(a, checkedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String item = a[which];
                if (listener != null) {
                    listener.select(which, item);
                }
                // Single-choice rows do not close the dialog by themselves, so it is dismissed
                // after the listener has been told which row was picked.
                dialog.dismiss();
            }
        }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.no();
                }
            }
        }).setTitle(title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Does the same as the resource overload but takes the item texts as an array.
     */
    public static void select(Context context, final String title, final int checkedIndex, final String[] a, final SelectItemListener listener) {
        Builder builder = new Builder(context);
        builder.setSingleChoiceItems(a, checkedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is a position in the same array that was passed to setSingleChoiceItems,
                // so it always indexes a shown item.
                String item = a[which];
                if (listener != null) {
                    listener.select(which, item);
                }
                dialog.dismiss();
            }
        }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.no();
                }
            }
        }).setTitle(title);
        // This call replaces the earlier setCancelable(true). Back presses and outside touches no
        // longer cancel the dialog, so in practice the user leaves it by tapping a row.
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens a date picker on today's date. Only a confirmed date reaches the listener, as year,
     * 1-based month, day and a string in the form "yyyy-MM-dd 00:00:00".
     */
    public static void selectDate(Context context, final SelectDateListener listener) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {

                String y = year + "";
                // DatePicker months are zero-based, so 1 is added before the month is turned into
                // text.
                String M = month + 1 + "";
                String d = dayOfMonth + "";
                // month is still zero-based here, so month < 9 means the shown month is 1 to 9 and
                // needs a leading zero. For example, month 8 becomes "09", and month 9 becomes
                // "10" with no padding.
                if (month < 9) {
                    M = "0" + M;
                }
                if (dayOfMonth < 10) {
                    d = "0" + d;
                }
                // The int arguments use the 1-based month. The string always has the time part
                // "00:00:00".
                listener.select(year, month + 1, dayOfMonth, y + "-" + M + "-" + d + " 00:00:00");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker is not cancellable and ignores outside touches, so only its own buttons close
        // it.
        picker.setCancelable(false);
        picker.setCanceledOnTouchOutside(false);
        picker.show();
    }

    /**
     * Opens a 24-hour time picker on the current time and reports the hour, the minute and an
     * "HH:mm" string.
     */
    public static void selectTime(Context context, final SelectTimeListener listener) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String H = hourOfDay + "";
                String m = minute + "";
                String date = "";
                // Pads hours below 10. For example, hour 7 and minute 5 give "07:05", and hour 14
                // and minute 30 give "14:30".
                if (hourOfDay < 10) {
                    date = "0" + H + ":";
                } else {
                    date = H + ":";
                }
                // minute <= 9 is the same test as minute < 10, so single-digit minutes get a
                // leading zero.
                if (minute <= 9) {
                    date += ("0" + m);
                } else {
                    date += m;
                }
                listener.select(hourOfDay, minute, date);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        // Not cancellable, so the listener runs only when the user confirms a time.
        timePickerDialog.setCancelable(false);
        timePickerDialog.setCanceledOnTouchOutside(false);
        timePickerDialog.show();
    }

    /**
     * Shared by every call of the date-then-time selectTime overload. It is set when that picker
     * opens and cleared by the first onDateSet callback.
     */
    private static boolean isfirst = false;

    /**
     * Chains two pickers: the date picker is shown first, and its callback opens a time picker.
     * The listener receives one "yyyy-MM-dd HH:mm:00" string only after both are confirmed.
     */
    public static void selectTime(Context context, final SelectDateListener listener) {
        // Set before the picker is shown so that the first onDateSet callback for this opening is
        // handled.
        isfirst = true;
        // Final so the nested time picker can start at the hour and minute read when the date
        // picker opened.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear,
                                  final int dayOfMonth) {
                // Once the flag has been cleared, any further onDateSet callback returns here.
                // This keeps a second time picker from opening for the same opening of the date
                // picker.
                if (!isfirst) {
                    return;
                }
                isfirst = false;
                final String y = year + "";
                // Pads the 1-based month using the zero-based value. For example, monthOfYear 0
                // gives "01" and monthOfYear 10 gives "11".
                final String M = (monthOfYear < 9 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "");
                final String d = (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
                // The time picker is created only after a date is confirmed. It captures the final
                // year, month and day values so they can be combined with the chosen time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String H = hourOfDay + "";
                        String m = minute + "";
                        String date = "";
                        if (hourOfDay < 10) {
                            date = "0" + H + ":";
                        } else {
                            date = H + ":";
                        }
                        // Adds a fixed ":00" for seconds. For example, 9:05 becomes "09:05:00", so
                        // the full string has the form "yyyy-MM-dd 09:05:00".
                        if (minute < 10) {
                            date += ("0" + m + ":00");
                        } else {
                            date += m + ":00";
                        }
                        listener.select(year, (monthOfYear + 1), dayOfMonth, y + "-" + M + "-" + d + " " + date);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                // Neither picker can be cancelled, so the listener is called only after the user
                // confirms both a date and a time.
                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.setCancelable(false);
        picker.setCanceledOnTouchOutside(false);
        picker.show();
    }


    /**
     * Shows a multiple-choice list. The texts and indexes of the checked items are kept in two
     * lists, updated as the user toggles items, and the OK button hands both lists to the
     * listener.
     */
    public static void muilSelect(Context context, final String title, final String[] arrays, final boolean[] flags, MultiSelectListener listener) {
        final List<Integer> indexList = new ArrayList<>();
        final List<String> strList = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Fills both lists from the items that start checked, so those items are reported even if
        // the user never touches them. flags must not be longer than arrays, because each flag is
        // used to index arrays.
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] == true) {
                strList.add(arrays[i]);
                indexList.add(i);
            }
        }
        // The lists keep the initially checked items in array order, followed by later checks in
        // the order they were clicked.
        builder.setMultiChoiceItems(arrays, flags, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    strList.add(arrays[which]);
                    indexList.add(which);
                } else {
                    // Removes by value, so the first string equal to the unchecked item's text is
                    // dropped.
                    strList.remove(arrays[which]);
                    // Boxing which makes Java pick List.remove(Object), which removes the value,
                    // instead of remove(int), which removes by position. For example, with [1, 4]
                    // and which = 4, remove(Object) drops the 4, while remove(int) would ask for
                    // position 4.
                    indexList.remove((new Integer(which)));
                }
            }
        })
                .setTitle(title);
        // The listener runs only from this button, and its non-null value is required. There is no
        // negative button and the dialog cannot be cancelled, so this button is the only way out.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.select(strList, indexList);
            }
        });
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Configures and shows an IosAlertDialog and returns it to the caller. isClose controls
     * cancellation, and the two flags choose whether the input field and the message are shown.
     */
    public static IosAlertDialog showDialogall(Context context, String title, String msg, String yes, String no, boolean showEditText, boolean showMsg, boolean isClose, final DialogSelectListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(context).builder();
        builder.setTitle(title)
                .setMsg(msg);
        builder.setCancelable(isClose);
        builder.setIsShowEditText(showEditText);
        builder.setIsShowMsg(showMsg);
        // A null label leaves that button out. If both labels are null, no button handlers are
        // registered.
        if (no != null) {
            builder.setNegativeButton(no, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.no();
                }
            });
        }
        if (yes != null) {
            builder.setPositiveButton(yes, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // yes() always receives an empty string here, even when the input field is
                    // shown.
                    listener.yes("");
                }
            });
        }
        builder.show();
        return builder;
    }


    /**
     * Works like showDialogall, but the title is fixed, the message comes from a resource id and
     * the dialog is always cancellable.
     */
    public static IosAlertDialog showIosDialog(Activity activity, int msgId, String yes, String no, boolean showEditText, boolean showMsg, final DialogSelectListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(activity).builder();
        builder.setTitle("系统提示")
                .setMsg(msgId);
        builder.setCancelable(true);
        builder.setIsShowEditText(showEditText);
        builder.setIsShowMsg(showMsg);
        if (no != null) {
            builder.setNegativeButton(no, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.no();
                }
            });
        }
        if (yes != null) {
            builder.setPositiveButton(yes, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.yes("");
                }
            });
        }
        builder.show();
        return builder;
    }

    /**
     * A single-button notice. Passing a null handler means the OK button only closes the dialog,
     * with no callback.
     */
    public static void alertIosDialog(Activity activity, String title, String msg) {
        final IosAlertDialog builder = new IosAlertDialog(activity).builder();
        builder.setTitle(title)
                .setMsg(msg);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * A single-button notice that calls the listener's yes() when OK is pressed. The listener is
     * called without a null check.
     */
    public static void alertIosDialog(Activity activity, String title, String msg, final DialogAlertListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(activity).builder();
        builder.setTitle(title)
                .setMsg(msg);
        builder.setPositiveButton("确定", new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.yes();
            }
        });
        builder.show();
    }

    /**
     * Like the previous overload, but close decides whether the dialog can be cancelled.
     */
    public static void alertIosDialog(Activity activity, String title, String msg, boolean close, final DialogAlertListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(activity).builder();
        builder.setTitle(title)
                .setMsg(msg);
        builder.setCancelable(close);
        builder.setPositiveButton("确定", new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.yes();
            }
        });
        builder.show();
    }

    /**
     * Adds a custom label for the button; null falls back to "确定". close decides whether the
     * dialog can be cancelled.
     */
    public static void alertIosDialog(Context context, String title, String msg, boolean close, String yes, final DialogAlertListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(context).builder();
        builder.setTitle(title)
                .setMsg(msg);
        builder.setCancelable(close);
        builder.setPositiveButton(yes == null ? "确定" : yes, new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.yes();
            }
        });
        builder.show();
    }


    /**
     * A two-button confirm that cannot be cancelled. Null labels fall back to "确定" and "取消", and
     * exactly one of yes("") or no() runs.
     */
    public static void confirmIosDialog(Context context, String title, String msg, String yes, String no, final DialogSelectListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(context).builder();
        builder.setTitle(title)
                .setMsg(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(yes == null ? "确定" : yes, new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.yes("");
            }
        });
        builder.setNegativeButton(no == null ? "取消" : no, new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.no();
            }
        });
        builder.show();
    }


    /**
     * The same as confirmIosDialog except that the message is aligned left and centred vertically,
     * which suits longer text.
     */
    public static void confirmUpDialog(Activity activity, String title, String msg, String yes, String no, final DialogSelectListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(activity).builder();
        builder.setTitle(title)
                .setMsg(msg, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        builder.setCancelable(false);
        builder.setPositiveButton(yes == null ? "确定" : yes, new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.yes("");
            }
        });
        builder.setNegativeButton(no == null ? "取消" : no, new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.no();
            }
        });
        builder.show();
    }


    /**
     * Shows only the input field, prefilled with values, and no message. The title argument is not
     * applied.
     */
    public static IosAlertDialog promptIosDialog(Activity activity, String title, String values, final DialogSelectListener listener) {
        final IosAlertDialog builder = new IosAlertDialog(activity).builder();
        builder.setEditTextContent(values);
        builder.setCancelable(true);
        builder.setIsShowEditText(true);
        builder.setIsShowMsg(false);
        builder.setPositiveButton("确定", new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field through the dialog when OK is tapped, so the listener receives
                // what the user typed.
                listener.yes(builder.getEditTextContent());
            }
        });
        builder.setNegativeButton("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.no();
            }
        });
        builder.show();
        return builder;
    }


    /**
     * A one-button notice inflated from a layout. An empty message and an empty label fall back to
     * default texts, and the button only closes the dialog.
     */
    public static void customDialog(Context context, String msg, String bt) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_normal, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        // Not cancellable and ignores outside touches, so tv_ok is the only way to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The cast requires the Context to be an Activity; any other Context throws
        // ClassCastException.
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        // Sets the width to three quarters of the screen. For example, a 1080-pixel-wide display
        // gives 810 pixels, truncated to int.
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the default
        // label.
        tv_ok.setText(TextUtils.isEmpty(bt) ? "确定" : bt);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The same notice with a picture: id is a drawable resource set on the layout's image view.
     */
    public static void customDialog(Context context, String msg, int id, String bt) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_pic_normal, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((ImageView) contentView.findViewById(R.id.img)).setImageResource(id);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(bt) ? "确定" : bt);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Resolves msgId through the Context's resources and uses the String overload.
     */
    public static void customDialog(Context context, int msgId, String bt) {
        customDialog(context, context.getResources().getString(msgId), bt);
    }

    /**
     * Same notice as the three-argument version, but a tap closes the dialog and then calls yes()
     * if a listener was given.
     */
    public static void customDialog(Context context, String msg, String bt, final DialogAlertListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_normal, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(bt) ? "确定" : bt);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes();
                }

            }
        });
        dialog.show();
    }


    /**
     * Shows a second text line under the message. An empty msg2 falls back to a default line.
     */
    public static void customDialog(Context context, String msg, String msg2, String bt, final DialogAlertListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_normal, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_msg2 = contentView.findViewById(R.id.tv_msg2);
        tv_msg2.setText(TextUtils.isEmpty(msg2) ? "请填写内容" : msg2);
        // Makes the second line visible. The other variants using this layout do not touch its
        // visibility.
        tv_msg2.setVisibility(View.VISIBLE);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(bt) ? "确定" : bt);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes();
                }

            }
        });
        dialog.show();
    }


    /**
     * Resolves msgId to text and uses the listener overload with a String message.
     */
    public static void customDialog(Context context, int msgId, String bt, final DialogAlertListener listener) {
        customDialog(context, context.getResources().getString(msgId), bt, listener);
    }

    /**
     * A picture notice whose button closes the dialog and then calls yes() on a non-null listener.
     */
    public static void customDialog(Context context, String msg, int bgId, String bt, final DialogAlertListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_pic_normal, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((ImageView) contentView.findViewById(R.id.img)).setImageResource(bgId);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(bt) ? "确定" : bt);

        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes();
                }

            }
        });
        dialog.show();
    }

    /**
     * Takes styled text. Unlike the String variants, there is no fallback for an empty message, so
     * it is shown as given.
     */
    public static void customDialog(Context context, Spanned msg, int bgId, String bt, final DialogAlertListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_pic_normal, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((ImageView) contentView.findViewById(R.id.img)).setImageResource(bgId);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(bt) ? "确定" : bt);

        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes();
                }

            }
        });
        dialog.show();
    }

    /**
     * A two-button dialog that cannot be cancelled. Either button closes it first and then calls
     * yes("") or no() on a non-null listener.
     */
    public static void customDialog(Context context, String msg, String y, String n, final DialogSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(y) ? "确定" : y);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes("");
                }

            }
        });
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setText(TextUtils.isEmpty(n) ? "取消" : n);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same as customDialog with two buttons, but cancellable. Cancelling by back press or outside
     * touch closes the dialog without calling the listener.
     */
    public static void customDialog2(Context context, String msg, String y, String n, final DialogSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(y) ? "确定" : y);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes("");
                }

            }
        });
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setText(TextUtils.isEmpty(n) ? "取消" : n);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        dialog.show();
    }

    /**
     * Adds a close icon to the two-button dialog. The icon only closes the dialog, so the caller
     * hears neither yes nor no in that case.
     */
    public static void customDialogClose(Context context, String msg, String y, String n, final DialogSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_close, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(msg) ? "提示内容" : msg);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(TextUtils.isEmpty(y) ? "确定" : y);
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes("");
                }

            }
        });
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setText(TextUtils.isEmpty(n) ? "取消" : n);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });


        ImageView btn = contentView.findViewById(R.id.img_gb);
        btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * The agreement dialog: it is 90% of the screen width, cannot be cancelled, and two parts of
     * the layout's text open ClauseActivity when tapped. "Agree" reports yes(""), and "disagree"
     * reports no().
     */
    public static void xieYiDialog(final Context context, final DialogSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Copies the text the layout already put in tv_content, so the span positions below refer
        // to that text.
        builder.append(tv_content.getText());
        ClickableSpan xieyi1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes a url and a title extra to ClauseActivity for the service agreement.
                Intent intent = new Intent(context, ClauseActivity.class);
                intent.putExtra("url", "http://www.vendor.example/userProtocol/protocol.html?s=shitang");
                intent.putExtra("title", "服务协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Uses the paint's link colour and removes the underline that ClickableSpan draws
                // by default.
                textPaint.setColor(textPaint.linkColor);
                textPaint.setUnderlineText(false);
            }
        };
        ClickableSpan xieyi2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ClauseActivity.class);
                intent.putExtra("url", "http://www.vendor.example/userProtocol/yinsi.html?s=shitang");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);   //去掉下划线
            }
        };
        // The positions are fixed character offsets in the layout text: 115 to 121 and 122 to 128,
        // each end exclusive. If that text changes, the links cover other characters, and text
        // shorter than 128 characters makes setSpan throw IndexOutOfBoundsException.
        builder.setSpan(xieyi1, 115, 121, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);     //设置点击事件
        builder.setSpan(xieyi2, 122, 128, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);     //设置点击事件

        // Colours the same two ranges blue, so the link text stays blue whatever updateDrawState
        // picks.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_blue)), 115, 121, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_blue)), 122, 128, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(builder);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans and
        // the links do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tv_no = contentView.findViewById(R.id.tv_no);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        tv_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes("");
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the same two-button agreement layout as xieYiDialog but from another layout, adding no
     * spans or links to its text.
     */
    public static void xieYiDialog2(final Context context, final DialogSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi2, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        TextView tv_content = contentView.findViewById(R.id.tv_content);


        TextView tv_no = contentView.findViewById(R.id.tv_no);
        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        tv_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes("");
                }
            }
        });
        dialog.show();
    }

    private static String url = "https://login.vendor.example:20196/fighting.png";

    /**
     * Shows a slider captcha across 99% of the screen width. Success closes the dialog and reports
     * yes("0"), while the close icon reports no().
     */
    public static void verificationDialog(final Context context, final DialogSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_image_verification, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.99);
        dialogWindow.setAttributes(lp);
        Captcha captCha = view.findViewById(R.id.captCha);
        // Sets the picture that the captcha widget uses for its puzzle.
        captCha.setBitmap(R.mipmap.icon_press);
        final ImageView image_vc_dis = view.findViewById(R.id.image_vc_dis);
        captCha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                UIUtil.doToast("验证成功");
                dialog.dismiss();
                if (listener != null) {
                    listener.yes("0");
                }
                return "验证通过,耗时" + time + "毫秒";
            }

            @Override
            public String onFailed(int count) {
                UIUtil.doToast("验证失败");
                return "验证失败,已失败" + count + "次";
            }

            @Override
            public String onMaxFailed() {
                // Shows two toasts for the same event: one from Toast directly and one through
                // UIUtil.
                Toast.makeText(context, "验证超过次数，你的验证号被封锁", Toast.LENGTH_SHORT).show();
                UIUtil.doToast("验证超过次数，你的验证号被封锁");
                return "验证失败,验证已封锁";
            }
        });
        image_vc_dis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        dialog.show();
    }


    /**
     * A bottom sheet for ordering a dish: the user picks a taste from a four-column grid and sets
     * a quantity with plus and minus buttons. OK reports the quantity and the chosen taste's id
     * and name.
     */
    public static void selectGuiGe(Context context, final MenuDetail table, final DialogSelectGgListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_food_guige, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        // Full screen width, 70% of the screen height, and pinned to the bottom by the gravity set
        // below.
        lp.width = d.widthPixels;
        lp.height = (int) (d.heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_memo = contentView.findViewById(R.id.tv_memo);
        final TextView tv_num = contentView.findViewById(R.id.tv_num);
        final TextView tv_new = contentView.findViewById(R.id.tv_new);
        final TextView tv_old = contentView.findViewById(R.id.tv_old);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        final ImageView img_close = contentView.findViewById(R.id.img_close);
        final ImageView img_url = contentView.findViewById(R.id.img_url);
        final ImageView img_add = contentView.findViewById(R.id.img_add);
        final ImageView img_jian = contentView.findViewById(R.id.img_jian);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        List<String> mData = new ArrayList<>();
        // Taste names are added in list order, so an adapter position is also an index into
        // getTaste_list(); the OK handler relies on this.
        for (int i = 0; i < table.getTaste_list().size(); i++) {
            mData.add(table.getTaste_list().get(i).getTaste_mame());

        }
        final CarLicenseAdapter adapter = new CarLicenseAdapter(mData, context);
        // -1 means no taste is selected, which the OK handler checks for.
        adapter.setSelectIndex(-1);
        adapter.setOnItemChange(new CarLicenseAdapter.OnItemChange() {
            @Override
            public void onCheckBoxChange(int position) {
                // Selecting a cell stores its position and redraws the whole grid, so only one
                // taste appears selected.
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(adapter);

        tv_name.setText(table.getDish_name());
        // Sold count is total minus remaining, followed by the price unit. For example, a total of
        // 50 with 38 remaining shows "已售12" plus the unit.
        tv_memo.setText("已售" + (table.getTakeout_total() - table.getTakeout_remain()) + table.getDish_priceunit());

        // Without a picture URL, the default image is fitted and rounded. Otherwise the remote
        // image is centre-cropped and rounded, and icon_error is shown if loading fails.
        if (TextUtils.isEmpty(table.getDish_pic())) {
            Glide.with(context).load(R.mipmap.defalue_image).transform(new MultiTransformation(new FitCenter(), new GlideRoundTransform(5))).into(img_url);
        } else {
            Glide.with(context).load(table.getDish_pic()).transform(new CenterCrop(), new GlideRoundTransform(5)).error(R.mipmap.icon_error).into(img_url);
        }

        tv_new.setText("¥ " + table.getDish_price());
        tv_old.setText("¥ " + table.getDish_price());

        img_add.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current quantity is read back from the label, so tv_num must always hold
                // plain integer text.
                int num = Integer.valueOf(tv_num.getText().toString());
                // The stock check comes first, so running out of stock takes priority over the
                // purchase limit.
                if (num >= table.getTakeout_remain()) {
                    UIUtil.doToast("余量不足");
                    return;
                }
                // What is still allowed is the limit minus what was already ordered. For example,
                // with a limit of 5 and 3 already ordered, plus stops once the label reaches 2.
                if (num >= table.getTakeout_limit() - table.getOrder_quality()) {
                    UIUtil.doToast("已达到限购");
                    return;
                }
                num++;
                tv_num.setText(num + "");
            }
        });

        img_jian.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int num = Integer.valueOf(tv_num.getText().toString());
                // The quantity never goes below zero.
                if (num > 0) {
                    num--;
                    tv_num.setText(num + "");
                }
            }
        });
        tv_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int num = Integer.valueOf(tv_num.getText().toString());
                // A taste is required only for a non-zero quantity. Confirming 0 with no taste
                // selected is allowed.
                if (adapter.getSelectIndex() == -1 && num != 0) {
                    UIUtil.doToast("请选择口味");
                    return;
                }
                // For quantity 0, a new default TasteInfo supplies the id and name that are
                // reported.
                TasteInfo taste = new TasteInfo();
                if (num != 0) {
                    taste = table.getTaste_list().get(adapter.getSelectIndex());
                }
                if (listener != null) {
                    listener.yes(num, taste.getTaste_id(), taste.getTaste_mame());
                }
                // The listener runs before the dialog is closed.
                dialog.dismiss();

            }
        });
        // The close icon exits without calling the listener, so no quantity is reported.
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * A password pad at 85% of the screen width. When the input reaches six characters, the dialog
     * closes and the text goes to yes().
     */
    public static void customPayDialog(Context context, final DialogSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_pay, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.85);
        dialogWindow.setAttributes(lp);

        final PwdEditText pwd_tv = contentView.findViewById(R.id.pwd_tv);
        final ImageView img_close = contentView.findViewById(R.id.img_close);
        pwd_tv.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                if (listener != null) {
                    // Only exactly six characters trigger the callback. With a null listener the
                    // pad never closes by itself, so the close icon is the only way out.
                    if (s.length() == 6) {
                        dialog.dismiss();
                        listener.yes(s);
                    }
                }
            }
        });

        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Lists the comma-separated entries in arrays. Tapping one closes the dialog and opens the
     * phone dialer with that number, and an empty title falls back to a default heading.
     */
    public static void customDialogPhone2(final Context context, String title, String arrays) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        // Cancellable, so back presses and outside touches close the list without dialling.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);

        ImageView btn = contentView.findViewById(R.id.img_gb);
        btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
        ListView mListView = contentView.findViewById(R.id.mListView);
        // String.split drops trailing empty strings but keeps inner ones. For example, "a,,b"
        // gives three rows, the middle one empty, while "a,b," gives two.
        final String[] a = arrays.split(",");
        mListView.setAdapter(new PhoneAdapter(context, a));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                String str = a[position];
                // An empty entry shows a toast instead of opening the dialer.
                if (TextUtils.isEmpty(str)) {
                    UIUtil.doToast("暂无可拨打电话");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        });
        dialog.show();
    }


    /**
     * Result callback for two-choice dialogs. Depending on the method, values is "", the typed
     * text, "0" after a passed captcha, or the six-character password.
     */
    public interface DialogSelectListener {
        void yes(String values);

        void no();

    }

    public interface DialogSelectShowListener {
        void yes(String values, boolean isUrl);

        void no();
    }

    public interface DialogSelectShowListener2 {
        void yes(String values, boolean isUrl);

        void no(boolean isUrl);
    }


    /**
     * Callback for single-button notices, which report only that the button was pressed.
     */
    public interface DialogAlertListener {
        void yes();

    }


    /**
     * Receives the checked texts and their indexes, in the same order in both lists.
     */
    public interface MultiSelectListener {
        void select(List<String> mlist, List<Integer> indexList);
    }

    /**
     * index is the tapped position and values is its text. no() runs when the list is cancelled.
     */
    public interface SelectItemListener {
        void select(int index, String values);

        void no();
    }

    /**
     * input is the field's text at the moment "是" was pressed.
     */
    public interface PromptListener {
        void yes(String input);

        void no();
    }

    /**
     * month is 1-based. date is "yyyy-MM-dd" followed by either " 00:00:00" or the chosen time
     * with ":00" seconds.
     */
    public interface SelectDateListener {
        void select(int year, int month, int day, String date);
    }

    /**
     * time is a zero-padded "HH:mm" string in 24-hour form.
     */
    public interface SelectTimeListener {
        void select(int hour, int minute, String time);
    }

    /**
     * yes() runs for the positive button. no() runs for the negative button and for cancelling.
     */
    public interface ConfirmListener {
        void yes();

        void no();
    }


    /**
     * num is the chosen quantity. For 0 the taste fields come from a default TasteInfo rather than
     * a chosen taste.
     */
    public interface DialogSelectGgListener {
        void yes(int num, int taste_id, String taste_name);
    }
}
