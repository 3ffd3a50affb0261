/*
 * Shows a list of municipal contact entries read from a bundled JSON asset, under a header image.
 * onCreateView inflates the list and header, then loads the entries through hizmetBinalari, which
 * parses the text from loadJSONFromAsset. The resulting list goes to a ContactsAdapter, and
 * onResume sets the toolbar title.
 */
package com.alvovio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alvovio.R;
import com.alvovio.data.model.MunicipalContactModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.adapter.ContactsAdapter;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsFragment extends BaseFragment {
    private List<MunicipalContactModel> contactsList;
    private ContactsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contacts, null);
        setHasOptionsMenu(true);
        // The header is inflated on its own and added with addHeaderView before the adapter is
        // set, so it scrolls as the list's first row.
        RelativeLayout header = (RelativeLayout) inflater.inflate(R.layout.widget_contacts_header, null);
        ImageView imageView = (ImageView) header.findViewById(R.id.imageView);
        // Glide loads the drawable into the header image asynchronously, scaled to fill and
        // cropped at the centre.
        Glide.with(getActivity()).load(R.drawable.beykozimg)
                .centerCrop()
                .into(imageView);

        ListView listView = (ListView) v.findViewById(R.id.listView);
        listView.addHeaderView(header);

        // The asset is read and parsed on the UI thread while the view is being created.
        contactsList = hizmetBinalari();
        adapter = new ContactsAdapter(getActivity(), R.layout.list_item_contact, contactsList);

        listView.setAdapter(adapter);

        return v;
    }

    private List<MunicipalContactModel> filter(List<MunicipalContactModel> models, String query) {
        query = query.toLowerCase();

        final List<MunicipalContactModel> filteredModelList = new ArrayList<>();
        for (MunicipalContactModel model : models) {
            final String text = model.title.toLowerCase(new Locale("tr"));
            final String address = model.address.toLowerCase(new Locale("tr"));
            if (text.contains(query) || address.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


    /**
     * Reads each array element into a MunicipalContactModel. title, address, lat, lon, phone and
     * fax are required: a missing one throws JSONException, which stops the loop, and the entries
     * parsed so far are returned.
     */
    private List<MunicipalContactModel> hizmetBinalari()
    {
        List<MunicipalContactModel> hizmetBinasiModelList = new ArrayList<>();
        try {

            JSONArray obj = new JSONArray(loadJSONFromAsset());

            for (int i = 0; i < obj.length(); i++)
            {
                MunicipalContactModel model = new MunicipalContactModel();
                JSONObject jsonItem = obj.getJSONObject(i);

                model.title = String.format(jsonItem.getString("title"), new Locale("tr"));
                model.address = jsonItem.getString("address");

                model.lat = jsonItem.getString("lat");
                model.lon = jsonItem.getString("lon");

                model.phone = jsonItem.getString("phone");
                model.fax = jsonItem.getString("fax");

                // phone2 is optional: a missing key becomes an empty string instead of ending the
                // parse.
                try {
                    model.phone2 = jsonItem.getString("phone2");
                } catch (Exception e) {
                    model.phone2 = "";
                }

                hizmetBinasiModelList.add(model);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return hizmetBinasiModelList;
    }

    /**
     * Reads Contacts.json from the app assets into one byte buffer and decodes it as UTF-8; an
     * IOException is logged and null is returned.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("Contacts.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void onResume() {
        // The cast assumes the host is a BaseActivity with a support action bar; the title is set
        // again each time the fragment resumes.
        super.onResume();
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.title_contacts));
    }
}
