// Stand-in for SupportFragment of the Fragmentation library (me.yokeyword.fragmentation), which no
// registry here serves. Own code with only the members the app calls: start shows a fragment in the
// starter's container (the starter is hidden, the step goes on the back stack), pop goes back, and a
// fragment started for a result hands its result code and bundle to the starter's onFragmentResult
// when it is popped.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    private int resultCode;
    private Bundle resultData;

    public void start(SupportFragment toFragment) {
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), toFragment)
                .addToBackStack(null)
                .commit();
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.setTargetFragment(this, requestCode);
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * Back pressed while this fragment is on top; true when it has handled it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Fragment target = getTargetFragment();
        if (isRemoving() && target instanceof SupportFragment) {
            ((SupportFragment) target).onFragmentResult(getTargetRequestCode(), resultCode, resultData);
        }
    }
}
