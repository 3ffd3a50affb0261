/*
 * Shows the entries for one guide type, whose id and title arrive as intent extras. onCreate binds
 * the views, sets the toolbar title, builds the list in init, then starts an asynchronous load
 * through MiscCalls.getEGuideList. The callback fills the adapter or reports the error, and hides
 * the progress bar in both cases.
 */
package com.alvovio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.MiscCalls;
import com.alvovio.data.model.EGuideResponseModel;
import com.alvovio.ui.adapter.EGuideDetailAdapter;
import com.alvovio.ui.adapter.decoration.DividerItemDecoration;
import com.alvovio.util.ToolbarUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EGuideDetailActivity extends BaseActivity {

    /**
     * Callers must use these keys, passing EXTRA_ID as an int and EXTRA_NAME as a String.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private EGuideDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eguide_detail);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ToolbarUtils.setupToolbar(this, toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar was just called. A
        // missing name extra gives a null title.
        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_NAME));

        init();

        // init runs first so the adapter exists when the response arrives. A missing id extra
        // loads with id 0.
        load(getIntent().getIntExtra(EXTRA_ID, 0));

    }

    private void init() {
        adapter = new EGuideDetailAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private void load(int id) {

        MiscCalls.getEGuideList(this, id, new Callback<List<EGuideResponseModel>>() {
            @Override
            public void onResponse(Call<List<EGuideResponseModel>> call, Response<List<EGuideResponseModel>> response) {

                // A non-2xx response goes to ExceptionHandler and adds nothing to the list.
                if (response.isSuccessful()) {
                    adapter.addItems(response.body());
                } else {
                    ExceptionHandler.handle(EGuideDetailActivity.this, response);
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<EGuideResponseModel>> call, Throwable t) {

                // Network or conversion failures are reported against the recycler view. The
                // progress bar is hidden on this path as well as on a response.
                ExceptionHandler.with(EGuideDetailActivity.this).parseThrowable(recyclerView,t);

                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
