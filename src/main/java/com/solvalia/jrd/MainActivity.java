/*
 * Hosts four page fragments in the R.id.content container under a radio-group tab bar. Each page
 * is added hidden and then the first is shown. A tab change hides every page and shows the one at
 * the checked button's child index within the group. At the end of onCreate it calls show on a new
 * XiYiPupShow.
 */
package com.solvalia.jrd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.solvalia.jrd.page.AddFragment;
import com.solvalia.jrd.page.HomeFragment;
import com.solvalia.jrd.page.LogFragment;
import com.solvalia.jrd.page.MeFragment;
import com.solvalia.jrd.view.XiYiPupShow;

/**
 * The start: four pages under a bottom bar of tabs. All four are added at once, home first, so
 * HomeFragment.getHome() is set before AddFragment can save.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The order must follow the order of the buttons inside the tabs group, because a tab's child
     * index picks the page.
     */
    private Fragment[] pages = {new HomeFragment(), new AddFragment(), new LogFragment(), new MeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.add(R.id.content, page).hide(page);
        }
        // commitNow applies the adds and the show at once, so the first page is attached and
        // visible when onCreate goes on.
        transaction.show(pages[0]).commitNow();
        ((RadioGroup) findViewById(R.id.tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment page : pages) {
                    transaction.hide(page);
                }
                // Example: checking the third child of the group gives index 2, which shows
                // pages[2], the LogFragment.
                transaction.show(pages[group.indexOfChild(group.findViewById(checkedId))]).commit();
            }
        });
        new XiYiPupShow(this).show();
    }
}
