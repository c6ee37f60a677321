/*
 * Builds one GuidePageFragment per image in PAGES and passes each page its image and whether it is
 * last as arguments. The activity from setForActivity is handed to each page as it is
 * instantiated; the last page's button starts MainActivity from it and finishes it, so it must be
 * set before the pages appear.
 */
package com.selnora.battery.ui.main.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnora.battery.R;
import com.selnora.battery.ui.main.activity.MainActivity;

/**
 * The guide's pages. The last page's button enters the main screen and closes the activity given
 * to setForActivity.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Circle reads this too, so adding an image here also adds a dot there.
     */
    static final int[] PAGES = {R.drawable.icon_guide_one, R.drawable.icon_guide_two, R.drawable.icon_guide_three};
    private Activity activity;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setForActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt(GuidePageFragment.IMAGE, PAGES[position]);
        // Only the final index gets true, so exactly one page shows the button.
        args.putBoolean(GuidePageFragment.LAST, position == PAGES.length - 1);
        GuidePageFragment page = new GuidePageFragment();
        page.setArguments(args);
        return page;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter may return a fragment it already holds without calling getItem, so
        // the activity is set here on every instantiation rather than in getItem.
        GuidePageFragment page = (GuidePageFragment) super.instantiateItem(container, position);
        page.activity = activity;
        return page;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    /**
     * One guide page: its image, and on the last page the button that enters the app.
     */
    public static class GuidePageFragment extends Fragment {
        static final String IMAGE = "image";
        static final String LAST = "last";
        private Activity activity;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View page = inflater.inflate(R.layout.fragment_guide_page, container, false);
            ((ImageView) page.findViewById(R.id.iv_guide_page)).setImageResource(getArguments().getInt(IMAGE));
            View enter = page.findViewById(R.id.btn_guide_enter);
            enter.setVisibility(getArguments().getBoolean(LAST) ? View.VISIBLE : View.GONE);
            enter.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing takes the guide out of the task, so Back from the main screen does not
                // return to it.
                activity.finish();
            });
            return page;
        }
    }
}
