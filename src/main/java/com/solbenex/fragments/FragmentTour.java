/*
 * Shows one product-tour page bound to a ModelTour that the host passes in through setTour before
 * the view is created. Without a tour, the layout is left unbound and no screen is logged. Each
 * resume logs a screen named after the tour position, e.g. position 2 gives "ProductTour2".
 */
package com.solbenex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.databinding.TourFragmentBinding;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.ModelTour;

public class FragmentTour extends BaseProjectFragment {
    TourFragmentBinding binding;

    public ModelTour getTour() {
        return tour;
    }

    ModelTour tour;


    public FragmentTour() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TourFragmentBinding.inflate(inflater, container, false);
        // A tour set after onCreateView is not bound, since binding happens only here.
        if (tour != null) binding.setTour(tour);

        return binding.getRoot();
    }

    public void setTour(ModelTour tour) {
        this.tour = tour;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tour != null) FirebaseAnalyticsProject.logScreen(getActivity(), "ProductTour" + tour.getPosition());
    }


}
