/*
 * Drives ExceptionHandler through a real screen and through direct calls. An HTTP error status
 * must open a MaterialDialog titled "Hata", whose text is either a generic message with the status
 * code or the server's errorDescription. An unreachable server must show the network-error string
 * in a Snackbar, and any other throwable must appear as a toast.
 */
package com.alvovio.data;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.activity.EventDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

/**
 * What the user is told when the server answers an error status and when it cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    private static EventDetailActivity openEvent(int id) {
        // The event's id goes into the "id" int extra that EventDetailActivity is opened with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
    }

    private static String dialogContent() {
        // getLatestDialog returns the dialog shown most recently, so the second check reads the
        // dialog raised by the direct call. The cast fails if that dialog is not a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hata", dialog.getTitleView().getText().toString());
        return dialog.getContentView().getText().toString();
    }

    @Test
    public void errorStatusShowsTheErrorDialogWithTheServersDescription() {
        TestApp.servers();
        // The assertion below shows that the server answers id 9999 with 404, and the handler puts
        // that code into its generic message.
        EventDetailActivity activity = openEvent(9999);
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Sunucu bir hata döndürdü. (404)", dialogContent());

        // Response.error builds a failed response, status 400 with a JSON body, without any
        // network call.
        ExceptionHandler.handle(activity, Response.error(400, ResponseBody.create(
                MediaType.parse("application/json"), "{\"errorDescription\":\"Etkinlik bulunamadı.\"}")));
        // When the body has errorDescription, its text replaces the generic message with the
        // status code.
        assertEquals("Etkinlik bulunamadı.", dialogContent());
    }

    @Test
    public void failureShowsNoConnectionOnTheViewOrAnotherFaultAsToast() throws Exception {
        TestApp.servers();
        // Only the screen's opening runs inside withSilentApi, so its request goes to the silent
        // socket. The URL is restored afterwards, but the request already sent keeps its target.
        EventDetailActivity activity = TestApp.withSilentApi(() -> openEvent(301));
        // snackbar_text is the TextView inside a Snackbar, so it is found only once the Snackbar
        // has been added to the view tree.
        TestApp.waitUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.error_network),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());

        // An IllegalStateException is not a connection failure, so its message comes as a toast
        // rather than on the screen.
        ExceptionHandler.with(activity).parseThrowable(null, new IllegalStateException());
        assertEquals("Bir hata oluştu.", ShadowToast.getTextOfLatestToast());
    }
}
