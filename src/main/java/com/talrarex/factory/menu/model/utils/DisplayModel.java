/*
 * Read-only menu row that shows one entry of a string table, with the table chosen by a kind given
 * at construction. invalidateValue fills the table and index from the source manager, the ATV
 * colour system or the panel version. It runs from init in the constructor and again from the
 * source-change listener, which then redraws the window. getView only shows the current entry;
 * clicks and value changes do nothing.
 */
package com.talrarex.factory.menu.model.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selnelor.android.tvapi.impl.AtvChannelImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.listener.SourceChangeListener;
import com.talrarex.factory.menu.ui.FactoryWindow;
import com.talrarex.factory.menu.utils.Utils;

public class DisplayModel extends FunctionModel {

  private static final String TAG = "DisplayModel";
  public static final int TypeWhiteBalanceDisplay = 0;
  public static final int TypeOverscanDisplay = 1;
  public static final int TypePanelSoftVersion = 2;

  /**
   * Set together by invalidateValue and read together by getView, which indexes the table with the
   * index, so the index must stay within the table.
   */
  public String mChoices[] = null;
  public int mCurrentIndex = 0;
  private int mType;
  /**
   * On a source change the table, index and name are rebuilt before the window redraws, so getView
   * sees the new values.
   */
  private SourceChangeListener mSourceChangeListener = new SourceChangeListener() {

    @Override
    public void onSourceChanged(int srcId) {
      invalidateValue();
      mWindow.invalidateViews();
    }
  };

  public DisplayModel(Context context, FactoryWindow window, IFactoryApi factory, int type) {
    super(context, window, factory);
    mWindow = window;
    mType = type;
    // init is final here, so calling it from the constructor cannot reach a subclass override;
    // mType is assigned just before because invalidateValue reads it.
    init();
  }

  @Override
  public View getView(Context context, int position, View convertView, ViewGroup parent) {
    if (convertView == null || !convertView.getTag().equals(ViewTagDisplay)) {
      convertView = LayoutInflater.from(context).inflate(R.layout.display_layout, null);
      convertView.setTag(ViewTagDisplay);
    }
    TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
    tvName.setText(mName);
    TextView tvValue = (TextView) convertView.findViewById(R.id.tv_value);
    tvValue.setText(mChoices[mCurrentIndex]);
    return convertView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  public void changeValue(int direct, int position, View view) {

  }

  @Override
  public final void init() {
    super.init();
    invalidateValue();
  }

  public SourceChangeListener getSourceChangeListener() {
    return mSourceChangeListener;
  }

  @Override
  public void show() {

  }
  
  private void invalidateValue() {
    switch (mType) {
      case TypeWhiteBalanceDisplay:
        mChoices = Utils.DisplayVideoDefinition;
        // The definition value is used directly as the index into the table.
        mCurrentIndex = SourceManagerImpl.getInstance().getVideoDefinition();
        break;
      case TypeOverscanDisplay:
        int curSource = SourceManagerImpl.getInstance().getCurSourceId(0);
        // Sources 0, 3 and 4 show the colour system in place of the definition, and the row name
        // changes to match. Colour system 3 maps to entry 2, 2 or 7 to entry 1, and any other
        // value to entry 0.
        if (curSource == 0 || curSource == 3 || curSource == 4) {
          mName = "ColorSystem";
          mChoices = Utils.DisplayColorSystem;
          int colorSystem = AtvChannelImpl.getInstance().getColorSystem();
          if (colorSystem == 3) {
            mCurrentIndex = 2;
          } else if (colorSystem == 2 || colorSystem == 7) {
            mCurrentIndex = 1;
          } else {
            mCurrentIndex = 0;
          }
        } else {
          mName = "Definition";
          mChoices = Utils.DisplayVideoDefinition;
          mCurrentIndex = SourceManagerImpl.getInstance().getVideoDefinition();
        }
        break;
      case TypePanelSoftVersion:
          mName = "PanelSoftVersion";
          // A single-entry table, so index 0 shows the version string.
          mChoices = new String[]{mFactory.getPanelBinVersionInfo()};
          mCurrentIndex = 0;
          break;
    }
  }
}
