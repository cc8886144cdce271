/*
 * Pages through tutorial steps in a ViewPager with a linked TabLayout, a next/start button and a
 * skip button. The presenter pushes the step list through setTutorial, which fills the adapter.
 * stepPosition mirrors the selected tab and decides whether the button advances or closes. Closing
 * sets RESULT_OK and finishes the host activity, and that activity routes back presses here to
 * step back one page.
 */
package co._2cs.mojzagreb.gui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.model.Step;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentTutorialBinding;
import co.pelmelio.mojzagreb.databinding.StepBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TutorialFragment extends MojZagrebBaseView<TutorialPresenter> implements TutorialView {

    TutorialAdapter adapter;
    /**
     * Index of the selected tab. It is updated only by the tab listener and read to choose between
     * the next page and closing.
     */
    int stepPosition;
    private FragmentTutorialBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("SHOW TUTORIAL");
        binding = FragmentTutorialBinding.inflate(inflater, container, false);

        adapter = new TutorialAdapter(getContext(), inflater);
        binding.viewPager.setAdapter(adapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                stepPosition = tab.getPosition();
                // With three steps the last index is 2, so selecting tab 2 shows the start label
                // and any other tab shows next.
                if (isLastStep()) {
                    binding.navigation.setText(R.string.start);
                } else {
                    binding.navigation.setText(R.string.next);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLastStep()) {
                    close();
                } else {
                    // Because the tabs are set up with the pager, moving the pager selects the
                    // matching tab, and the listener above then updates stepPosition.
                    binding.viewPager.setCurrentItem(stepPosition + 1);
                }
            }
        });

        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        return binding.getRoot();
    }

    private boolean isLastStep() {
        // With no steps getCount is 0, so the last index is -1 and the initial position 0 is never
        // treated as last.
        return stepPosition == adapter.getCount() - 1;
    }

    @Override
    public void setTutorial(List<Step> steps) {
        adapter.setSteps(steps);
        // notifyDataSetChanged makes the pager read getCount again and build pages for the new
        // list.
        adapter.notifyDataSetChanged();
    }

    private void close() {
        Activity tutorialActivity = getActivity();
        // The same empty Intent with RESULT_OK is returned whether the user reached the end or
        // skipped.
        tutorialActivity.setResult(Activity.RESULT_OK, new Intent());
        tutorialActivity.finish();
    }

    public void onBackPressed() {
        int nextPosition = binding.viewPager.getCurrentItem() - 1;

        // On the first page back does nothing.
        if (nextPosition < 0) {
            return;
        }

        binding.viewPager.setCurrentItem(nextPosition);
    }

    static class StepViewHolder {

        private StepBinding stepBinding;
        View itemView;

        StepViewHolder(View itemView) {
            this.stepBinding = StepBinding.bind(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Builds one inflated page per step. The page's root view is also the key object the pager
     * keeps for that position.
     */
    static class TutorialAdapter extends PagerAdapter {

        List<Step> steps;
        Context context;
        LayoutInflater layoutInflater;

        TutorialAdapter(Context context, LayoutInflater layoutInflater) {
            this.context = context;
            this.layoutInflater = layoutInflater;
        }

        void setSteps(List<Step> steps) {
            this.steps = steps;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Step step = steps.get(position);
            StepViewHolder holder = new StepViewHolder(layoutInflater.inflate(R.layout.step, container, false));

            holder.stepBinding.title.setText(step.getTitle());
            holder.stepBinding.description.setText(step.getDescription());
            // The image string is parsed as a URI and loaded by Glide into the page's image view.
            Glide.with(context)
                    .load(Uri.parse(step.getImage()))
                    .into(holder.stepBinding.image);

            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Returns 0 until setSteps is called, so the pager stays empty instead of reading a
            // null list.
            return steps == null ? 0 : steps.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches because instantiateItem returns the page view itself as its key.
            return view.equals(object);
        }
    }

}
