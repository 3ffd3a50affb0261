package com.alvovio;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvovio.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToHomeShowingTheTimelinesFirstPage() {
        HomeActivity home = TestApp.startFromSplash();
        final RecyclerView list = home.findViewById(R.id.recyclerView);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() >= 10);

        assertEquals(10, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Sahil yolunda yeni bisiklet yolu hizmete açıldı", title.getText().toString());
    }
}
