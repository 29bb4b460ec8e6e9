/*
 * Lets the user pick a district for the "from" or "to" side of a trip search and writes the choice
 * back to the CitySearchData singleton before closing. The districts come from the local Room
 * table. When the stored last-update time is an hour or more old, onCreate first fetches the list
 * from the server through HttpHelper, which reports back through onSuccess, onError or
 * onResponseError. onSuccess inserts districts whose id is not yet stored, saves the update time
 * and calls setCityData to build the list. The toolbar SearchView filters that list by name as the
 * user types.
 */
package com.obveza.londonexpress;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveza.londonexpress.Adapter.CitySearchAdapter;
import com.obveza.londonexpress.Model.Cities.CityMain;
import com.obveza.londonexpress.Model.Cities.District;
import com.obveza.londonexpress.Model.CitySearchData;
import com.obveza.londonexpress.Model.room.AppDatabase;
import com.obveza.londonexpress.Model.room.DistrictDao;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;
import com.obveza.londonexpress.Utils.NetworkUtility;
import com.obveza.londonexpress.Utils.PlayGifView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CitySearchActivity extends BaseActivity implements ResponseHandlerListener, SearchView.OnQueryTextListener {

    Toolbar toolbar;
    EditText searchEditText;
    @BindView(R.id.loadingLL)
    LinearLayout loadingLL;
    RecyclerView cityRecyclerView;
    FrameLayout cancelLayout;

    /**
     * Request for the district list. dataCall builds a new one each time, so a retry from the
     * error view sends a new call.
     */
    Call<CityMain>districtCall;
    ApiService apiService;
    HttpHelper httpHelper;

    SearchView searchView;
    MenuItem searchMenuItem;
    String baseUrl;

    @BindView(R.id.errorLL)
    LinearLayout errorLL;
    @BindView(R.id.contentLL)
    RelativeLayout contentLL;
    @BindView(R.id.titleTV)
    TextView titleTV;

    LonXPreference preference;

    /**
     * Tapping the error layout runs the server fetch again; the view binding wires this click.
     */
    @OnClick(R.id.errorLL)
    void reload()
    {
        dataCall();
    }
    /**
     * Server-side district models from the last successful response, used only while copying them
     * into the Room table.
     */
    private ArrayList<District> cityItemArrayList;
    private Context context;
    private AppDatabase appDatabase;
    private DistrictDao districtDao;
    /**
     * Full district list read from Room by setCityData. onQueryTextChange filters this list rather
     * than the adapter's current contents, so clearing the query brings every district back. It
     * stays empty until setCityData runs.
     */
    private List<com.obveza.londonexpress.Model.room.District> districtList;
    /**
     * Null until setCityData runs, which is why onQueryTextChange checks it before filtering.
     */
    private CitySearchAdapter citySearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);

        context = this;
        // Must run after setContentView so the annotated fields and the errorLL click handler can
        // find their views.
        ButterKnife.bind(this);
        appDatabase = AppDatabase.getAppDatabase(this);
        districtDao = appDatabase.districtDao();
        preference = new LonXPreference(context);
        districtList = new ArrayList<>();

        // Server root for ApiService: decoded from Base64 when the stored preference type is 1,
        // otherwise the local base from Constants.
        baseUrl = preference.getType()==1 ?  new String(Base64.decode(Constants.base(),Base64.DEFAULT)) : Constants.localBase;
        apiService = ServiceGenerator.createService(ApiService.class,baseUrl,context);

        cityItemArrayList =new ArrayList<>();

        httpHelper = new HttpHelper(context);

        searchEditText = findViewById(R.id.cityET);
        cancelLayout = findViewById(R.id.cancelLayout);
        cityRecyclerView = findViewById(R.id.cityRecyclerView);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The singleton's type sets the title: exactly "from" gives From, and any other value
        // gives To.
        if (CitySearchData.getInstance().getType().equals("from"))
            getSupportActionBar().setTitle("From");
        else
            getSupportActionBar().setTitle("To");
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        PlayGifView imgloading = findViewById(R.id.gifImageView);
        imgloading.setImageResource(R.drawable.loading_icon);

        // Refresh the district list from the server at most once an hour
        long currentTime = System.currentTimeMillis();
        // 3600000 ms is one hour. With a saved time t, opening the screen at t + 3599999 reads
        // from Room, while t + 3600000 or later fetches again.
        if(preference.getLastUpdateTime() + 3600000L <= currentTime)
            dataCall();
        else{
            setCityData();
        }

        // Cancel works in two steps: if the search field has text it only clears it; if the field
        // is already empty it closes the screen with the slide animation.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchEditText.getText().length() == 0) {
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                } else {
                    searchEditText.setText("");
                }
            }
        });
    }

    /**
     * Switches to the loading view before sending the request. HttpHelper calls back into this
     * activity, and those callbacks swap in the content view or the error view.
     */
    private void dataCall() {
        loadingLL.setVisibility(View.VISIBLE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        districtCall = apiService.getDistrictList(Constants.getDistrict, Constants.licence());
        httpHelper.districtList(districtCall,this);

    }

    /**
     * getAll is called twice: once to keep districtList as the source for filtering and once for
     * the adapter's own list, which setFilter later replaces. Choosing a row stores it in
     * CitySearchData and closes the screen, so the caller reads the result from that singleton.
     */
    private void setCityData() {
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.VISIBLE);

        districtList = districtDao.getAll();
        citySearchAdapter = new CitySearchAdapter(context, districtDao.getAll(), new CitySearchAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelect(com.obveza.londonexpress.Model.room.District item) {
                CitySearchData.getInstance().setCityItem(item);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
            }
        });
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        cityRecyclerView.setAdapter(citySearchAdapter);
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.city_menu, menu);

        // Ties the SearchView to this activity's searchable configuration and sends each text
        // change to onQueryTextChange.
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);


        return true;
    }


    @Override
    public void onError(int requestCode, Throwable e) {
        // Errors that NetworkUtility recognises get a connection message and anything else gets a
        // generic one. Either way the error view is shown, and tapping it retries.
        if (NetworkUtility.isKnownException(e))
        {
            titleTV.setText("Internet Connection problem");
        }
        else
        {
            titleTV.setText("Something went wrong! Try again");
        }
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Matching is a case-insensitive substring test. An empty query matches every district,
        // which restores the full list. Until setCityData has created citySearchAdapter there is
        // no list to filter.
        newText = newText.toLowerCase();
        List<com.obveza.londonexpress.Model.room.District> newList = new ArrayList<>();

        for (com.obveza.londonexpress.Model.room.District district : districtList) {
            String name = district.getDistTitle().toLowerCase();
            if (name.contains(newText)) {
                newList.add(district);
            }
        }
        if (citySearchAdapter != null)
            citySearchAdapter.setFilter(newList);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Drops focus to hide the keyboard, since filtering already happened as the text changed.
        // Returning false leaves the SearchView's default submit handling in place.
        searchView.clearFocus();
        return false;
    }

    @Override
    public void onResponseError(int requestCode, int responseCode) {
        // A non-success HTTP response gets the same tap-to-retry error view as a failure.
        titleTV.setText("Something went wrong . Try again later");
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int requestCode, int responseCode, Object response) {
        // The content view is shown before the status is checked; the failure branch below hides
        // it again.
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.VISIBLE);

        CityMain cityMain = (CityMain) response;
        // Only status 1 is stored. Any other status shows a toast and the error view, where a tap
        // tries again, without saving the timestamp.
        if(cityMain.getStatus().intValue() == 1){
            cityItemArrayList = (ArrayList<District>) cityMain.getDistricts();
            for (District district:cityItemArrayList) {
                com.obveza.londonexpress.Model.room.District districtRoom =new com.obveza.londonexpress.Model.room.District();
                districtRoom.setDistID(district.getDistID());
                districtRoom.setDistTitle(district.getDistTitle());
                districtRoom.setDistTitleBn(district.getDistTitleBn());
                // A district is inserted only when no row with its id exists, so stored districts
                // keep their titles even if the server has changed them. The cursor is closed on
                // every pass.
                Cursor cursor = districtDao.findDistName(district.getDistID());
                if(cursor.getCount() <= 0){
                    districtDao.insert(districtRoom);
                }
                cursor.close();
            }
            // The time is saved only after the loop, so the hour-long skip starts once the table
            // has been filled.
            preference.saveLastUpdateTime(System.currentTimeMillis());
            setCityData();
        }

        else {
            Toast.makeText(context, "Something went wrong . Try again later", Toast.LENGTH_SHORT).show();
            titleTV.setText("Something went wrong . Try again later");
            contentLL.setVisibility(View.GONE);
            errorLL.setVisibility(View.VISIBLE);
        }
    }
}
