/*
 * Shows a list of e-guide types, fetched through a Retrofit call, in a RecyclerView. onCreateView
 * binds views, sets up the adapter and list in init, then starts the request in load. The
 * asynchronous callback gives each item a drawable and appends the items to the adapter, and
 * onDestroyView releases the bindings.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.MiscCalls;
import com.alvovio.data.model.EGuideModel;
import com.alvovio.ui.adapter.EGuideAdapter;
import com.alvovio.ui.adapter.decoration.DividerItemDecoration;
import com.alvovio.util.DrawableUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EGuideFragment extends BaseFragment {

    private EGuideAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    View progressBar;

    private Activity host;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basic_list,container,false);
        // Binding comes before init and load, because both use recyclerView.
        unbinder = ButterKnife.bind(this, v);
        host = getActivity();
        init();
        // load runs after init because its callback adds items to the adapter that init creates.
        load();
        return v;
    }

    private void init(){
        adapter = new EGuideAdapter(host);
        LinearLayoutManager layoutManager = new LinearLayoutManager(host);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // setHasFixedSize tells RecyclerView that changes to its items do not alter its own size,
        // which spares a full layout pass on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(host, LinearLayoutManager.VERTICAL));
    }

    private void load(){
        MiscCalls.getEguideTypes(getActivity(), new Callback<List<EGuideModel>>() {
            @Override
            public void onResponse(Call<List<EGuideModel>> call, Response<List<EGuideModel>> response) {
                // Non-success responses add nothing, so the list stays empty. A failure is shown.
                if (response.isSuccessful()){
                    List<EGuideModel> eGuideModelList = response.body();
                    for (EGuideModel eGuideModel : eGuideModelList){
                        // The icon is chosen from the item's id, so each model has its drawable
                        // before the adapter receives it.
                        eGuideModel.drawableId = DrawableUtils.getEguideDrawableId(eGuideModel.id);
                    }
                    adapter.addItems(eGuideModelList);
                }
            }

            @Override
            public void onFailure(Call<List<EGuideModel>> call, Throwable t) {
                // Failures go to ExceptionHandler, with recyclerView as the view to report
                // against.
                ExceptionHandler.with(host).parseThrowable(recyclerView, t);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) host).getSupportActionBar().setTitle(getString(R.string.title_eguide));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the fragment's view is destroyed.
        unbinder.unbind();
    }
}
