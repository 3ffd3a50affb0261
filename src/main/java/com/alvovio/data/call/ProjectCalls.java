/*
 * Wraps the project endpoints on a ProjectServices proxy from ApiClient. getProjectList always
 * asks for every city and region with the default sort. It wraps the caller's callback, so a
 * successful answer is cut down to one page before the caller sees it, while errors and failures
 * pass through unchanged.
 */
package com.alvovio.data.call;

import android.app.Activity;

import com.alvovio.data.model.ProjectDetailModel;
import com.alvovio.data.model.ProjectsResponseModel;
import com.alvovio.data.service.ProjectServices;
import com.alvovio.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Project requests. The project list endpoint has no paging, so the requested page is cut from its
 * whole answer here.
 */
public class ProjectCalls {
    private static final String ANY_CITY = "0";
    private static final String ANY_REGION = "0";
    private static final int DEFAULT_SORT = 0;

    public static void getProjectList(BaseActivity activity, String projectType, final int page, final int itemCount,
                                      final Callback<List<ProjectsResponseModel>> callback) {
        // Integer.parseInt runs before anything is sent, so a non-numeric projectType throws
        // NumberFormatException to the caller instead of reaching a callback.
        ApiClient.create(ProjectServices.class)
                .getProjectList(ANY_CITY, ANY_REGION, Integer.parseInt(projectType), DEFAULT_SORT, ApiClient.KEY)
                .enqueue(new Callback<List<ProjectsResponseModel>>() {
                    @Override
                    public void onResponse(Call<List<ProjectsResponseModel>> call, Response<List<ProjectsResponseModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List<ProjectsResponseModel> all = response.body();
                            // Pages count from zero. With 25 items and itemCount 10, page 2 gives
                            // from 20 and to 25, five items; page 3 gives from 25 and to 25, an
                            // empty list. page and itemCount must not be negative, or subList
                            // throws.
                            int from = Math.min(page * itemCount, all.size());
                            int to = Math.min(from + itemCount, all.size());
                            // The new success response holds a copy of the slice alongside the
                            // original raw response, so status and headers stay the same.
                            response = Response.success(new ArrayList<>(all.subList(from, to)), response.raw());
                        }
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<List<ProjectsResponseModel>> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });
    }

    public static void getProjectDetail(Activity activity, int id, Callback<ProjectDetailModel> callback) {
        ApiClient.create(ProjectServices.class).getProjectDetail(id, ApiClient.KEY).enqueue(callback);
    }
}
