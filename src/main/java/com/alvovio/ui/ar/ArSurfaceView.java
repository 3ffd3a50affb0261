/*
 * Draws an AR overlay with a radar bitmap in the top-left corner, one blip per POI, and a boxed
 * text label per POI placed across the screen by its bearing from the device. Callers supply
 * setPois, setMyLocation and setOffset, a number of degrees subtracted from every bearing. Each
 * draw pass computes the distance and bearing from me to each POI, plots the blip on the radar,
 * and writes the label's touch rectangle back into the POI. onTouchEvent tests a touch against
 * those rectangles and opens ARDetailActivity for the first hit. The POI list is static, so all
 * instances share it.
 */
package com.alvovio.ui.ar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alvovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.parceler.Parcels;

public class ArSurfaceView extends View {

  public static List<PoiModel> pois = new ArrayList<PoiModel>();
  Paint mPaint = new Paint();
  private double offset = 0;
  private double screenHeight = 0,
      screenWidth;
  /**
   * The device position; setMyLocation fills in only its lat and lon.
   */
  private PoiModel me = new PoiModel();
  private Bitmap mRadar,
      mBlips[];

  public ArSurfaceView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Clears the will-not-draw flag so this view's drawing pass is not skipped.
    setWillNotDraw(false);

    mPaint.setColor(Color.GREEN);
    mPaint.setTextSize(50);
    mPaint.setStrokeWidth(getPxFromDpi(getContext(), 2));
    mPaint.setAntiAlias(true);

    mRadar = BitmapFactory.decodeResource(context.getResources(), R.drawable.radar);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean update = false;

    // Returning true on ACTION_DOWN keeps the gesture's later events coming; those return false
    // and do nothing.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        PoiModel result = getTouchedPoi(event.getX(), event.getY());
        if (result != null) {
          getContext().startActivity(new Intent(getContext(), ARDetailActivity.class)
              .putExtra(ARDetailActivity.EXTRA_POI, Parcels.wrap(result)));
        }
        update = true;
        break;
    }

    return update;
  }

  private PoiModel getTouchedPoi(float positionX, float positionY) {
    for (int i = 0; i < pois.size(); i++) {
      PoiModel poi = pois.get(i);

      // Rectangles come from the last draw, and the first match in list order wins when labels
      // overlap.
      if (positionX <= poi.touchRight && positionX >= poi.touchLeft
          && positionY <= poi.touchBottom && positionY >= poi.touchTop) {
        return poi;
      }
    }

    return null;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    canvas.drawBitmap(mRadar, 0, 0, mPaint);

    int radarCentreX = mRadar.getWidth() / 2,
        radarCentreY = mRadar.getHeight() / 2;

    // The blip array is created at the first draw with POIs after setPois, one blip per POI. The
    // loop indexes pois by blip index.
    if (mBlips == null && pois.size() != 0) {
      mBlips = new Bitmap[pois.size()];

      for (int i = 0; i < mBlips.length; i++) {
        mBlips[i] = BitmapFactory.decodeResource(getResources(), R.drawable.blip);
      }
    }

    if (mBlips != null) {
      double dist,
          x,
          y,
          bearing;

      Bitmap blip;
      PoiModel poi;
      double degreeInPx;
      // Vertical step between label rows. Example: a height of 1000 with 4 POIs gives 250.
      int yIncreaser = ((int) screenHeight / mBlips.length);
      for (int i = 0; i < mBlips.length; i++) {
        blip = mBlips[i];
        poi = pois.get(i);

        // Haversine distance in metres, clamped below and then used directly as the blip's pixel
        // radius on the radar.
        dist = distInMetres(me, poi);

        if (blip != null) {
          // clamp the blip to the edge of the radar
          if (dist > 70)
            dist = 70;
          // Bearing from me to the POI, from 0 to 360 degrees, shifted by the offset. A negative
          // result is wrapped, for example 10 - 30 = -20 becomes 340.
          bearing = bearing(me.lat, me.lon, poi.lat, poi.lon);
          bearing -= offset;


          if (bearing < 0) {
            bearing += 360;
            bearing = bearing % 360;
          }

          // x is the sideways component. y is recovered as a magnitude and made negative between
          // 90 and 270 degrees. Example: dist 70 at bearing 180 gives x 0 and y -70, which plots
          // below the radar centre.
          x = Math.sin(Math.toRadians(bearing)) * dist;
          y = Math.sqrt(Math.pow(dist, 2) - Math.pow(x, 2));

          if (bearing > 90 && bearing < 270)
            y *= -1;

          // Scales degrees so that 90 degrees spans one screen width. Example: a width of 1080
          // gives 12 px per degree.
          degreeInPx = bearing * (screenWidth / 90);

          // Shifts by half the blip size so the bitmap centres on the point; y is added because it
          // is subtracted from radarCentreY when drawn.
          x -= blip.getWidth() / 2;
          y += blip.getHeight() / 2;

          int spotCentreX = 35;
          canvas.drawBitmap(blip, (int) x + radarCentreX, radarCentreY - (int) y, mPaint);


          // With a width of 1080, bearing 30 gives degreeInPx 360, dx 325 and x 865, right of
          // centre. Bearing 350 gives degreeInPx 4200, dx 4320 - 4165 = 155 and x 385, left of
          // centre.
          double dx = degreeInPx - spotCentreX;
          if (bearing <= 45) {
            poi.x = (float) (screenWidth / 2 + dx);
          } else if (bearing >= 315) {
            dx = screenWidth * 4 - dx;
            poi.x = (float) (screenWidth / 2 - dx);
          } else {
            // place labels outside the field of view off screen
            poi.x = (float) (screenWidth * 9);
          }
          // A label's row is picked at random once, counted up from 90 px above the bottom, and
          // then kept because y is no longer 0.
          if (poi.y == 0) {
            Random r = new Random();
            int random = r.nextInt(mBlips.length);
            poi.y = (float) screenHeight - 90f - random * yIncreaser;
          }

          mPaint.setTextSize(getPxFromDpi(getContext(), 16));
          mPaint.setTextAlign(Paint.Align.CENTER);
          mPaint.setColor(Color.WHITE);

          Paint rect = new Paint();
          rect.setColor(0x80444444);
          rect.setStyle(Paint.Style.FILL);

          Paint rectShape = new Paint();
          rectShape.setColor(0x80FFFFFF);
          rectShape.setStyle(Paint.Style.STROKE);
          rectShape.setStrokeWidth(5);

          // The label is as wide as its text plus 20 px. The filled box runs from 90 px above the
          // baseline to 60 px below it and also serves as the touch area; the outline sits 5 px
          // outside it.
          float t = mPaint.measureText(poi.dizi) + 20;

          poi.touchLeft = poi.x - t / 2;
          poi.touchRight = poi.x + t / 2;
          poi.touchTop = poi.y - 90;
          poi.touchBottom = poi.y + 60;

          canvas.drawRect((float) (poi.x - t / 2),
              (float) (poi.y - 90),
              (float) (poi.x + t / 2),
              (float) (poi.y + 60),
              rect);


          canvas.drawRect((float) (poi.x - t / 2 - 5),
              (float) (poi.y - 90 - 5),
              (float) (poi.x + t / 2 + 5),
              (float) (poi.y + 60 + 5),
              rectShape);

          canvas.drawText(poi.dizi,
              (float) poi.x,
              (float) poi.y,
              mPaint);
        }
      }

    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    Log.d("onSizeChanged", "in here w=" + w + " h=" + h);

    // Label placement and the row step depend on these; both start at 0 until the first size
    // change.
    screenWidth = w;
    screenHeight = h;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  public void setOffset(float degree) {
    offset = degree;
  }

  public void setMyLocation(double latitude, double longitude) {
    me.lat = (float) latitude;
    me.lon = (float) longitude;
  }

  /**
   * Haversine formula on a sphere of radius 6371 km; the result is returned in metres.
   */
  protected double distInMetres(PoiModel me, PoiModel them) {
    double d = 0;

    double lat1 = me.lat,
        lng1 = me.lon,
        lat2 = them.lat,
        lng2 = them.lon;

    double earthRadius = 6371;
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double sindLat = Math.sin(dLat / 2);
    double sindLng = Math.sin(dLng / 2);
    double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    d = earthRadius * c;

    return d * 1000;
  }

  protected static double bearing(double startLat, double startLng, double endLat, double endLng) {
    double latitude1 = Math.toRadians(startLat);
    double latitude2 = Math.toRadians(endLat);
    double longDiff = Math.toRadians(endLng - startLng);
    double y = Math.sin(longDiff) * Math.cos(latitude2);
    double x = Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1) * Math.cos(latitude2) * Math.cos(longDiff);

    // atan2 returns -180 to 180 degrees, and adding 360 before the modulo maps the result to 0 to
    // 360.
    return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
  }

  private int getPxFromDpi(Context context, int dp) {
    // Converts dp to pixels using the display density and truncates. Example: 2 dp at density 3
    // gives 6.
    int returnValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    return returnValue;
  }

  public void setPois(List<PoiModel> pois) {
    // A null list becomes an empty one, and nulling mBlips makes the next draw build one blip per
    // new POI.
    ArSurfaceView.pois = pois == null ? new ArrayList<PoiModel>() : pois;
    mBlips = null;
  }
}
