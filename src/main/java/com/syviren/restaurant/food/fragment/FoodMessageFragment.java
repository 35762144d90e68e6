/*
 * Lets the user write a message to the seller, prefilled from the "msg" argument, and returns it
 * to the fragment that opened this one. Back pops without a result. Submit refuses input that is
 * empty once trimmed, showing the field's hint as a toast; otherwise it sets a fragment result
 * with code 1 and the text under "msg", then pops.
 */
package com.syviren.restaurant.food.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syviren.restaurant.R;
import com.syviren.util.UIUtil;

import me.yokeyword.fragmentation.SupportFragment;

public class FoodMessageFragment extends SupportFragment {

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_gl)
    TextView tv_gl;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private View view;

    private String msg;

    public static FoodMessageFragment newInstance(Bundle bundle) {
        FoodMessageFragment fragment = new FoodMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            msg = getArguments().getString("msg");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_food_message, container, false);

        ButterKnife.bind(this, view);

        tv_gl.setVisibility(View.VISIBLE);
        tv_title.setText("给卖家留言");

        // An earlier message is restored only when it is non-empty; otherwise the field stays
        // blank and shows its hint.
        if (!TextUtils.isEmpty(msg)) {
            et_content.setText(msg);
        }
        return view;
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                pop();
                break;
            case R.id.tv_submit:
                // Trimmed before the check, so whitespace-only input counts as empty and
                // surrounding spaces are never returned.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UIUtil.doToast(et_content.getHint().toString().trim());
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("msg", content);
                // The result is set before pop, so the caller receives it when this fragment is
                // removed.
                setFragmentResult(1, bundle);
                pop();
                break;
        }
    }
}
