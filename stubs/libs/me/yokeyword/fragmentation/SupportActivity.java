// Stand-in for SupportActivity of the Fragmentation library (me.yokeyword.fragmentation), which no
// registry here serves. Own code with only what the app's hosts need: loadRootFragment puts the
// first fragment into a container, and a back press goes to the fragment on top first, then pops
// the back stack, then finishes the activity.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, toFragment).commit();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                if (((SupportFragment) fragment).onBackPressedSupport()) {
                    return;
                }
                break;
            }
        }
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
