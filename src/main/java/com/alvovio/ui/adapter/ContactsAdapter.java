/*
 * Turns a list of municipal contact models into list rows that show the title, the address, one or
 * two phone numbers and the fax, plus a call button and a map button. getView inflates a row only
 * when no recycled view is given and keeps its child views in a ViewHolder stored as the view's
 * tag. The call button checks call permission through PermissionUtils. With one number it dials at
 * once, and with two it first shows a dialog to pick one. The context must be an Activity, because
 * it is cast for the inflater and for the permission calls.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alvovio.R;
import com.alvovio.data.model.MunicipalContactModel;
import com.alvovio.ui.activity.MapsActivity;
import com.alvovio.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends ArrayAdapter<MunicipalContactModel> {

    /**
     * Cast to Activity in getView and in the call listener, so a non-Activity context fails with
     * ClassCastException there.
     */
    private Context context;

    /**
     * Backing list for getCount and getView. It starts as the list handed to the base class, and
     * setModels replaces it.
     */
    private List<MunicipalContactModel> itemsList;

    private int layoutResID;

    public ContactsAdapter(Context context, int layoutResourceID,
                           List<MunicipalContactModel> listItems) {

        super(context, layoutResourceID, listItems);

        this.context = context;

        itemsList = listItems;

        layoutResID = layoutResourceID;
    }

    public void setModels(List<MunicipalContactModel> model) {
        // Copies the given list, so later changes to the caller's list do not alter the rows until
        // setModels is called again.
        itemsList = new ArrayList<>(model);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts this adapter's own list, so the row count follows setModels.
        return itemsList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final MunicipalContactModel item = itemsList.get(position);
        final ViewHolder viewHolder;
        // No recycled row, so inflate one without attaching it (the list view attaches it) and
        // cache its children in the tag.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            viewHolder = new ViewHolder();
            view = inflater.inflate(layoutResID, parent, false);

            viewHolder.address = view.findViewById(R.id.address);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.phone = view.findViewById(R.id.phone);
            viewHolder.fax = view.findViewById(R.id.fax);
            viewHolder.map = view.findViewById(R.id.btn_hizmet_loc);
            viewHolder.phoneCall = view.findViewById(R.id.btn_hizmet_phone);
            view.setTag(viewHolder);
        } else viewHolder = (ViewHolder) view.getTag();

        viewHolder.title.setText(item.title);
        viewHolder.address.setText(item.address);
        // An empty phone2 shows only phone. For example, phone "111" and phone2 "222" show "111 -
        // 222". phone2 must not be null, since equals is called on it.
        viewHolder.phone.setText(item.phone2.equals("") ? item.phone : item.phone + " - " + item.phone2);
        viewHolder.fax.setText(item.fax);
        // The listener is set again on every bind, so a recycled row dials the numbers of the item
        // it now shows, not the old one.
        viewHolder.phoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without call permission, this tap only asks for the permission and starts no
                // call.
                if (PermissionUtils.with((Activity) context).isCallPermissionGranted()) {
                    final Intent callIntent = new Intent(Intent.ACTION_CALL);
                    if (item.phone2.equals("")) {
                        callIntent.setData(Uri.parse("tel:" + item.phone));
                        context.startActivity(callIntent);
                    } else {
                        // Shadows the field. The order phone, then phone2, sets the dialog indexes
                        // 0 and 1 that onSelection reads.
                        final List<String> itemsList = new ArrayList<>();
                        itemsList.add(item.phone);
                        itemsList.add(item.phone2);

                        new MaterialDialog.Builder(context)
                                .theme(Theme.LIGHT)
                                .title(R.string.number_to_call)
                                .adapter(new BasicTextAdapter(context, R.layout.list_item_simple_dialog, itemsList),
                                        new MaterialDialog.ListCallback() {
                                            @Override
                                            public void onSelection(final MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                                // Fills the outer call intent: index 0 dials phone
                                                // and index 1 dials phone2.
                                                if (which == 0)
                                                    callIntent.setData(Uri.parse("tel:" + item.phone));
                                                else if (which == 1)
                                                    callIntent.setData(Uri.parse("tel:" + item.phone2));
                                                context.startActivity(callIntent);
                                                dialog.dismiss();
                                            }
                                        }).negativeText(android.R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        materialDialog.dismiss();
                                    }
                                }).show();
                    }
                } else {
                    PermissionUtils
                            .with((Activity) context)
                            .requestPermissionForCallPhone(view);
                }
            }
        });
        viewHolder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the button view, the title and the item's coordinates to
                // MapsActivity.launchMap.
                MapsActivity.launchMap(viewHolder.map, item.title, item.lat, item.lon);
            }
        });
        return view;
    }

    /**
     * Holds the row's child views so a recycled row skips findViewById.
     */
    private class ViewHolder {
        TextView address, title, phone, fax;
        ImageView map, phoneCall;
    }
}
