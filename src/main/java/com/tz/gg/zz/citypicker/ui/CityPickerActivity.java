/*
 * Lets the user pick a city and hands the chosen City back to the caller. initView reads a
 * CityPickerConfig from the intent, styles the title bar, search box and side index from it, and
 * loads all cities and index letters from the RecordStore database. It then builds a list header
 * with the current location, recent history and hot cities. Header buttons, the location container
 * and search suggestions all lead to onCitySelected, which stores a timestamp for the city, posts
 * it on EventBus, returns it as the activity result and finishes. The activity registers with
 * EventBus in initView and unregisters in onDestroy, and LocationEvent posts refresh the location
 * header through whenLocationSucc.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.ngctsxjt.jbfctseasy.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.support.text.codec.impl.StringCodec;
import common.ui.base.BaseActivity;

import lib.city.picker.core.impl.adapter.CityListAdapter;
import lib.city.picker.core.impl.adapter.CitySearchAdapter;
import app.database.repository.RecordStore;
import lib.city.picker.core.impl.model.City;
import lib.city.picker.core.impl.model.CityPickerClosedEvent;
import lib.city.picker.core.impl.model.CityPickerConfig;
import lib.city.picker.core.impl.model.LocationEvent;
import lib.city.picker.core.impl.refresh.adapter.WrapperAdapter;
import lib.city.picker.core.impl.refresh.adapter.listener.OnCityClickListener;
import lib.city.picker.core.impl.util.DensityUtils;
import lib.city.picker.core.impl.util.DrawableUtils;
import lib.city.picker.core.impl.util.ScreenUtils;
import core.util.string.builder.StringConcat;
import support.strings.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for view clicks, header city clicks, side-bar letters, search
 * suggestion clicks and search text changes, so each callback below is reached from the
 * registrations in initView.
 */
public class CityPickerActivity extends BaseActivity implements View.OnClickListener, OnCityClickListener,
        WaveSideBar.OnSelectIndexItemListener,
        AdapterView.OnItemClickListener, TextWatcher {

    public ImageButton backButton;
    public ImageButton clearButton;
    public WaveSideBar sideBar;
    public AutoCompleteTextView searchInput;
    public RefreshRecyclerView recyclerView;
    public CityListAdapter cityAdapter;
    public CitySearchAdapter searchAdapter;
    public RecordStore dbHelper;
    public FrameLayout locationContainer;
    public TextView locationText;
    public GridLayout historyGrid;
    public GridLayout hotCityGrid;
    public TextView historyTitle;
    public TextView hotTitleView;
    public View headerLayout;
    public View topBar;
    public TextView locationHint;
    public CityPickerConfig config;
    /**
     * Copied from the config; when false the location text stays hidden whatever LocationEvent
     * arrives.
     */
    public boolean showLocation;
    public List<City> hotCities;
    public List<City> allCities;
    public List<String> indexLetters;
    public List<City> historyCities;
    /**
     * Stays null until a LocationEvent resolves to exactly one database city.
     */
    public City currentLocation;
    /**
     * Cache from index letter to the position of the first city with that letter, filled lazily by
     * onSelectIndexItem.
     */
    public HashMap<String, Integer> letterIndex;
    /**
     * Taken from the config and capped at 12 before the history query.
     */
    public int maxHistory;
    public String[] filterKeys;

    /**
     * Must be computed before createCityButton runs, because every header button takes this value
     * as its width.
     */
    public int itemWidth;

    public void initView() {
        // A missing extra falls back to a default config built from the application context.
        this.config = this.getIntent().getParcelableExtra(StringCodec.decode(new byte[]{}, 101));
        if (config == null) {
            config = new CityPickerConfig(this.getApplicationContext());
        }
        // Set even for a config read from the intent, so the DrawableUtils calls below always
        // receive a context.
        config.context = (this.getApplicationContext());
        this.showLocation = config.showLocation;
        this.currentLocation = null;
        this.filterKeys = config.hotCityKeys;
        this.maxHistory = config.maxHistory;
        this.topBar = this.findViewById(R.id.zsv);
        this.backButton = (ImageButton) findViewById(R.id.mw);
        this.clearButton = (ImageButton) findViewById(R.id.hly);
        this.recyclerView = (RefreshRecyclerView) findViewById(R.id.ips);
        this.sideBar = (WaveSideBar) findViewById(R.id.vds);
        this.searchInput = (AutoCompleteTextView) findViewById(R.id.r39);


        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(this);


        // 初始化 ui
        this.topBar.setBackgroundDrawable(DrawableUtils.getDrawable(config.context, config.titleBarBackground));
        this.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.searchTextSize);
        this.searchInput.setTextColor(config.searchTextColor);
        this.searchInput.setBackgroundDrawable(DrawableUtils.getDrawable(config.context, config.searchBackground));
        this.backButton.setImageDrawable(DrawableUtils.getDrawable(config.context, config.backIcon));
        this.sideBar.setTextColor(config.indexTextColor);
        this.sideBar.setTextSize(config.indexTextSize);
        // With a translucent status bar the top bar is drawn under it, so it is made taller and
        // padded by the status bar height.
        if (config.translucentStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 状态栏高度
            Context applicationContext = getApplicationContext();
            // The height is cached in the static ScreenUtils field and looked up by reflection
            // only while it is not yet positive; any exception is printed and leaves the height at
            // its old value, so the top bar keeps its normal size.
            if (ScreenUtils.statusBarHeight <= 0) {
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 35));
                    Object instance = clazz.newInstance();
                    // The reflected field value is parsed as an int resource id and then resolved
                    // to a pixel size.
                    int resId = Integer.parseInt(clazz.getField(StringCodec.decode(new byte[]{}, 44)).get(instance).toString());
                    ScreenUtils.statusBarHeight = applicationContext.getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusBarHeight = ScreenUtils.statusBarHeight;

            // 初始化 topBar 高度
            RelativeLayout.LayoutParams topBarParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            getApplicationContext().getResources().getDimensionPixelSize(R.dimen.djh) + statusBarHeight);

            // Example: a 48 px bar dimension with a 24 px status bar gives a 72 px bar whose top
            // padding grows by 24, keeping its content below the status bar.
            topBar.setPadding(0, topBar.getPaddingTop() + statusBarHeight, 0, 0);
            topBar.setLayoutParams(topBarParams);
        }

        // 注册广播
        EventBus.getDefault().register(this);

        // 初始化数据库
        this.dbHelper = new RecordStore(getApplicationContext(), config.databaseName);

        // 加载全部城市
        Cursor cityCursor = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 103));
        // parseCities turns the cursor rows into City objects; the cursor is closed right after,
        // as with every query in this class.
        List<City> cities = dbHelper.parseCities(cityCursor);
        cityCursor.close();
        this.allCities = cities;

        Cursor letterCursor = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 160));
        // Capacity is the row count plus one because one extra entry is added ahead of the
        // database letters.
        ArrayList<String> letters = new ArrayList<>(letterCursor.getCount() + 1);
        letters.add(StringCodec.decode(new byte[]{}, 244));
        while (letterCursor.moveToNext()) {
            letters.add(letterCursor.getString(letterCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 190))));
        }
        letterCursor.close();
        this.indexLetters = letters;

        // 初始化 cityAdapter
        cityAdapter = new CityListAdapter(getApplicationContext(), config.indexTextColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext
                ()));
        recyclerView.setAdapter(cityAdapter);

        // 添加头部
        if (headerLayout == null) {
            headerLayout = LayoutInflater.from(this).inflate(R.layout.g59,
                    recyclerView.getRecyclerView(), false);
            locationText = headerLayout.findViewById(R.id.fsh);
            locationContainer = headerLayout.findViewById(R.id.j6c);
            locationHint = headerLayout.findViewById(R.id.t4t);
            historyTitle = headerLayout.findViewById(R.id.cqf);
            historyGrid = headerLayout.findViewById(R.id.cc0);
            hotTitleView = headerLayout.findViewById(R.id.qvj);
            hotCityGrid = headerLayout.findViewById(R.id.qvh);

            // 屏幕宽度
            Context applicationContext = getApplicationContext();
            // Screen width is cached in the static ScreenUtils field and read from the
            // WindowManager display only when not yet set.
            int screenWidth = ScreenUtils.screenWidth;
            if (screenWidth <= 0) {
                screenWidth = ((WindowManager) applicationContext.getSystemService(StringCodec.decode(new byte[]{}, 215)))
                        .getDefaultDisplay().getWidth();
                ScreenUtils.screenWidth = screenWidth;
            }

            // Example: width 1080, padding 20 on each side, 3 columns and 10 dp equal to 30 px
            // give (1080 - 40) / 3 = 346 with integer division, minus 30 = 316 px per button.
            itemWidth = (screenWidth - historyGrid.getPaddingRight() - historyGrid
                    .getPaddingLeft()) / historyGrid.getColumnCount() - DensityUtils.dp2px
                    (this, 10.0F);

            // currentLocation was reset to null above, so the header starts with the placeholder
            // text until a LocationEvent arrives.
            showCurrentLocation(currentLocation);

            // load history record and hot city
            maxHistory = maxHistory > 12 ? 12 : maxHistory;
            // The limit argument is built from the capped maxHistory, so at most 12 history rows
            // are requested.
            Cursor historyCursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 172),
                    StringConcat.concat(maxHistory, ""));
            historyCities = dbHelper.parseCities(historyCursor);
            historyCursor.close();
            // With no history rows both the title and the grid are hidden.
            if (historyCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGrid.setVisibility(View.VISIBLE);
                // Old buttons are removed first so rebuilding the grid does not duplicate entries.
                historyGrid.removeAllViews();
                for (int i = 0; i < historyCities.size(); i++) {
                    City item = historyCities.get(i);
                    Button startButton = createCityButton();
                    startButton.setText(item.name);
                    startButton.setOnClickListener(this);
                    startButton.setTag(item);
                    // Every city button shares this id, so onClick recognises them by id and reads
                    // the City from the tag.
                    startButton.setId(R.id.et3);
                    historyGrid.addView(startButton);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGrid.setVisibility(View.GONE);
            }

            if (filterKeys != null && filterKeys.length != 0) {
                // At most 12 pieces are joined, one per hot city key.
                int count = filterKeys.length <= 12 ? filterKeys.length : 12;
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    buffer.append(StringDecoder.decode(new byte[]{}, 36));
                }
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 178)).append(buffer.substring(1, buffer.length()));
                Cursor hotCursor = dbHelper.getDatabase().query(StringConcat.appendDecoded(new byte[]{16}, 57, builder),
                        filterKeys);
                hotCities = dbHelper.parseCities(hotCursor);
                hotCursor.close();
            } else {
                // Without configured keys the hot city query is limited to 12 rows.
                Cursor hotCursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 76), "12");
                hotCities = dbHelper.parseCities(hotCursor);
                hotCursor.close();
            }
            // A null or empty result hides the hot city title and grid.
            if (hotCities == null || hotCities.isEmpty()) {
                hotTitleView.setVisibility(View.GONE);
                hotCityGrid.setVisibility(View.GONE);
            } else {
                hotTitleView.setVisibility(View.VISIBLE);
                hotCityGrid.setVisibility(View.VISIBLE);
                hotCityGrid.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    City item = hotCities.get(i);
                    Button startButton = createCityButton();
                    startButton.setText(item.name);
                    startButton.setOnClickListener(this);
                    startButton.setTag(item);
                    startButton.setId(R.id.et3);
                    hotCityGrid.addView(startButton);
                }
            }
        }

        if (recyclerView.getAdapter() != null) {

            WrapperAdapter adapter = recyclerView.getAdapter();
            // The header is stored in the wrapper's headerViews under the current header count
            // plus 10000 as its key.
            adapter.headerViews.put(adapter.getHeaderCount() + 1000 * 10, headerLayout);
        }
        recyclerView.setOnItemClickListener(this);

        // 禁用下拉和上拉 listview 的效果
        recyclerView.swipeRefreshLayout.setEnabled(false);

        // A null city list is replaced by an empty one so the adapter never holds null.
        cityAdapter.items = allCities == null ? new ArrayList<City>(0) : allCities;
        cityAdapter.notifyDataSetChanged();

        // 初始化索引
        letterIndex = new HashMap<>(this.indexLetters.size());
        sideBar.setIndexItems(this.indexLetters.toArray(new String[this.indexLetters
                .size()]));
        sideBar.setOnSelectIndexItemListener(this);

        //初始化搜索相关
        searchAdapter = new CitySearchAdapter(getApplicationContext(), this.allCities, dbHelper);
        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    /**
     * Builds a header button 42 dp high and itemWidth wide with 10 dp right and bottom margins and
     * 3 dp padding, showing one line ending in an ellipsis.
     */
    public Button createCityButton() {
        int margin = DensityUtils.dp2px(getApplicationContext(), 10.0F);
        int padding = DensityUtils.dp2px(getApplicationContext(), 3.0F);
        Button item = new Button(this);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.height = DensityUtils.dp2px(getApplicationContext(), 42.0F);

        lp.width = itemWidth;
        lp.bottomMargin = margin;
        lp.rightMargin = margin;
        item.setLayoutParams(lp);

        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundResource(R.drawable.gg2);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setMaxLines(1);
        item.setTextColor(getResources().getColor(com.qq.e.R.color.black));
        item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        return item;
    }

    /**
     * Resolves a record key from the code, or failing that by looking up the name; only if that
     * finds nothing is the alias tried when non-empty, otherwise the full name; no match leaves
     * the key null and skips the history write.
     */
    @Override
    public void onCitySelected(City city) {
        // 查找城市的记录键，找到后更新或插入历史记录
        String key;
        if (!TextUtils.isEmpty(city.code)) {
            key = city.code;
        } else {
            Cursor cursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 181), city.name);
            if (cursor.moveToNext()) {
                key = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 75)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.alias)) {
                Cursor aliasCursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 155), city.alias);
                if (aliasCursor.moveToNext()) {
                    key = aliasCursor.getString(aliasCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 235)));
                    aliasCursor.close();
                } else {
                    key = null;
                }
            } else {
                Cursor fullNameCursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 113), city.fullName);
                if (fullNameCursor.moveToNext()) {
                    key = fullNameCursor.getString(fullNameCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 94)));
                    fullNameCursor.close();
                } else {
                    key = null;
                }
            }
        }
        // An update stamps the current time on an existing record; when it changes zero rows, the
        // key is added and the same values are inserted as a new record.
        if (key != null) {
            ContentValues values = new ContentValues(2);
            values.put(StringCodec.decode(new byte[]{}, 95), "" + System.currentTimeMillis());
            if (dbHelper.getDatabase().update(StringCodec.decode(new byte[]{}, 205),
                    SQLiteDatabase.CONFLICT_REPLACE, values,
                    StringDecoder.decode(new byte[]{}, 185), key) <= 0) {
                values.put(StringCodec.decode(new byte[]{}, 122), key);
                dbHelper.getDatabase().insert(StringCodec.decode(new byte[]{}, 28), SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        }

        // The city goes to EventBus subscribers and also back to the caller as the RESULT_OK
        // intent extra before the activity finishes.
        EventBus.getDefault().post(city);
        Intent intent = new Intent();
        intent.putExtra(StringCodec.decode(new byte[]{}, 123), city);

        setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     *
     * @param location
     * maybe null
     */
    public final void showCurrentLocation(City location) {
        // Does nothing until the header views exist.
        if (this.locationText == null) {
            return;
        }
        if (!showLocation) {
            this.locationText.setVisibility(View.GONE);
        } else {
            this.locationText.setVisibility(View.VISIBLE);
            this.currentLocation = location;
            if (location != null) {
                this.locationText.setText(location.name);
                this.locationHint.setVisibility(View.VISIBLE);
                this.locationContainer.setOnClickListener(this);
            } else {
                this.locationText.setText(this.getResources().getString(R.string.kin));
                this.locationHint.setVisibility(View.INVISIBLE);
                // The click listener is removed when no location is known, so tapping the
                // container cannot pass a null City to onCitySelected.
                this.locationContainer.setOnClickListener(null);
            }
        }
    }

    public void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
        // Offset 0 puts the target item at the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onSelectIndexItem(String letter) {
        // This one fixed index entry jumps to position 0, the top of the header.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 92), letter)) {
            scrollToPosition(0);
            return;
        }

        Integer index = letterIndex.get(letter);
        if (index != null) {
            // The header occupies the first adapter positions, so the cached city index is shifted
            // by the header count.
            scrollToPosition(index + cityAdapter.getHeaderCount());
        } else {
            // search list
            int n = allCities.size();
            // Linear scan for the first city whose firstLetter matches; the result is cached, but
            // a letter with no city caches nothing and is scanned again on each tap.
            for (int i = 0; i < n; i++) {
                City city = allCities.get(i);
                if (city.firstLetter.equals(letter)) {
                    letterIndex.put(letter, i);
                    scrollToPosition(i + cityAdapter.getHeaderCount());
                    return;
                }

            }
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id: back button, clear button, location container, or any
        // header city button.
        int id = view.getId();
        if (id == R.id.mw) {
            this.onBackPressed();
        } else if (id == R.id.hly) {
            searchInput.setText("");
        } else if (id == R.id.j6c) {
            // Only reachable when showCurrentLocation attached the listener, which it does only
            // for a non-null location.
            onCitySelected(currentLocation);
        } else if (id == R.id.et3) {
            City city = (City) view.getTag();
            onCitySelected(city);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.kcm);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The closed event is posted before unregistering, so other subscribers hear about the
        // close.
        EventBus.getDefault().post(new CityPickerClosedEvent());
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread, so it may update the header views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent event) {
        final String locationed = event.cityName;

        // First looks up the reported name as given; if nothing matches, its last two characters
        // are replaced with another suffix and the lookup is retried.
        Cursor cursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 15), locationed);
        List<City> locatedCitys = dbHelper.parseCities(cursor);
        cursor.close();
        if (locatedCitys.size() <= 0) {
            StringBuilder builder = new StringBuilder(locationed);
            builder.replace(locationed.length() - 2, locationed.length(),
                    StringCodec.decode(new byte[]{}, 209));
            Cursor retryCursor = dbHelper.getDatabase().query(StringCodec.decode(new byte[]{}, 25), builder.toString());
            locatedCitys = dbHelper.parseCities(retryCursor);
            retryCursor.close();
        }

        // The location is shown only when exactly one city matches; zero or several matches show
        // the placeholder instead.
        showCurrentLocation(locatedCitys.size() == 1 ? locatedCitys.get
                (0) : null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button is visible only while the search box holds text.
        clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The suggestion's City fills the search box and is then handled like any other selection.
        City city = (City) adapterView.getAdapter().getItem(position);
        searchInput.setText(city.name);

        onCitySelected(city);
    }


}
