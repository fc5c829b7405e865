/*
 * Chooses the city whose content this tab shows, and shows it in a child fragment. Becoming
 * visible starts location updates, and the first result turns into a city name, or "全国" when none
 * is usable. That name is compared with the city saved under "CITY", and the user may be asked
 * which one to use. checkCity sends the chosen name to the server, whose reply code picks the
 * child fragment placed in the container; the reply's city is then saved back under "CITY".
 * Children get a callback that re-runs checkCity with another name, and onPause stops location
 * until the next visible hint.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.Callback;
import com.cyralin.marrysecretary.ui.activity.MarryProductFragment;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class DiscoveryFragment extends BaseFragment implements
		AMapLocationListener {

	@Bind(R.id.container)
	FrameLayout mContainer;

	private LocationManagerProxy mLocationManagerProxy;

	AMapLocation mAMapLocation;

	/**
	 * Set once by the first changeCity call and never reset in this class, so later location
	 * results neither change the city nor prompt again.
	 */
	private String mLocationCity;
	/**
	 * Holds the cityid from the latest checkCity reply; it stays null until one arrives.
	 */
	private String mCityId;

	GsonRequest mRequest;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_discovry, container,
				false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// checkCity sends through mRequest, so it has to exist before a location result leads
		// there.
		mRequest = new GsonRequest(mActivity);
		mContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Restarts location if onPause stopped it, then passes visibility on to whatever child
			// currently fills the container.
			initLocation();
			FragmentManager manager = getChildFragmentManager();
			if (manager != null) {
				BaseFragment fragment = (BaseFragment) manager
						.findFragmentById(R.id.container);
				if (fragment != null) {
					fragment.setUserVisibleHint();
				}

			}
		}
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		// The null check keeps repeated visible hints from registering this listener a second
		// time.
		if (mLocationManagerProxy == null) {

			mLocationManagerProxy = LocationManagerProxy
					.getInstance(AppApplication.app);
			mLocationManagerProxy.requestLocationData(
					"lbs", -1, 15, this);
			mLocationManagerProxy.setGpsEnable(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		stopLocation();
	}

	/**
	 * 停止定位
	 */
	private void stopLocation() {
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destory();
		}
		// Clearing the field lets the next initLocation build and register a fresh proxy.
		mLocationManagerProxy = null;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		
		this.mAMapLocation = aMapLocation;
		
		Log.i(TAG, "mAMapLocation:" + mAMapLocation.getAMapException().getErrorCode() + "|" + mAMapLocation.getAddress());
		
		// The no-argument overload is public, so the stored result can be processed again without
		// a new fix.
		onLocationChanged();
	}
	
	public void onLocationChanged() {
		// Error code 0 counts as success. Anything else, or no result at all, goes through
		// changeCity(null) and ends as "全国".
		if (mAMapLocation != null
				&& mAMapLocation.getAMapException().getErrorCode() == 0) {
			// 获取位置信息
			changeCity(mAMapLocation);
		} else {
			changeCity(null);
		}
	}

	private void changeCity(final AMapLocation aMapLocation) {
		// Only the first result decides the city; every later call does nothing.
		if (mLocationCity == null) {
			if (aMapLocation == null || aMapLocation.getCity() == null) {
				mLocationCity = "全国";
			} else {
				mLocationCity = aMapLocation.getCity();
				Log.i(TAG, "aMapLocation:" + aMapLocation.getCity());
			}
			// Removing 市 makes names comparable. A located "杭州市" and a saved "杭州" both become
			// "杭州".
			if(mLocationCity.contains("市")) {
				mLocationCity = mLocationCity.replace("市", "");
			}
			String cityJons = SpUtil.getStringSharedPreferences(mActivity, "CITY");
			// With nothing saved, or with no located city, the server is asked at once and no
			// dialog is shown.
			if (cityJons == null || "全国".equals(mLocationCity)) {
				checkCity(mLocationCity);
			} else {
				final CityForm.City city = new Gson().fromJson(cityJons, CityForm.City.class);
				
				{
					String cityName = city.getCity();
					if(cityName.contains("市")) {
						cityName = cityName.replace("市", "");
					}
					
					// When the saved city matches the located one, there is nothing to choose, so
					// the dialog is skipped.
					if(cityName.trim().equals(mLocationCity.trim())) {
						checkCity(mLocationCity);
						return;
					}
				}
				
				// The first listener is the Cancel button, which keeps the saved city under its
				// unstripped name. The second is OK, which switches to the located city.
				showAlertDialog(mLocationCity,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						checkCity(city.getCity());
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						checkCity(mLocationCity);
					}
				});

			}
		}

	}

	/**
	 * Pairs the located name with the cityid of the last reply, which may belong to a different
	 * city the user kept.
	 */
	public CityForm.City getLocationCity() {
		return new CityForm.City(mLocationCity, mCityId);
	}

	/**
	 * Every reply, including a code that only shows a toast, overwrites mCityId and the saved
	 * "CITY" with the entity's city data.
	 */
	void checkCity(String cityName) {
		HashMap<String, String> params = new HashMap<>();
		params.put("city", cityName);
		Log.i(TAG, "cityName:" + cityName);
		mRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=city&a=checkCity", params,
				new CallBack<Entity>() {
					@Override
					public void onResponse(Entity entity) {
						dismissProgressDialog();


						CityForm.City city = new CityForm.City(entity.getCity(), entity.getFeastid(),
								entity.getCityid());

						Log.i(TAG, "entity:" + entity);

						switch (entity.getCode()) {

						// Code 1 shows MonsterFragment and code 10 shows MarryProductFragment. Any
						// other code only shows the message and leaves the container as it is.
						case 1:
							// 显示开业城市
							showMonsterFragment(city);
							break;
						case 10:
							showMarryFragment(city);
							break;
						default:
							showToast(entity.getMessage());
						}

						mCityId = city.getCityid();
						// This saved value is what the next changeCity compares the located city
						// against.
						SpUtil.setDataSharedPreferences(AppApplication.app, "CITY", new Gson().toJson(city));

					}

					@Override
					public void onFailure(String error) {
						dismissProgressDialog();
						showToast(error);
					}
				});
	}

	/**
	 * Replaces the container's child and hands it a callback that sends any chosen city back
	 * through checkCity.
	 */
	void showMonsterFragment(CityForm.City city) {
		MonsterFragment monsterFragment = MonsterFragment.newInstance(city,
				mLocationCity, new Callback() {
					@Override
					public void call(String city) {
						checkCity(city);
					}
				});
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.container, monsterFragment);
		if (getActivity() != null) {
			// Allowing state loss lets a reply arriving after onSaveInstanceState still commit,
			// and nothing is committed once the fragment is detached.
			transaction.commitAllowingStateLoss();

		}
	}

	/**
	 * Same replacement as showMonsterFragment, but with MarryProductFragment for code 10.
	 */
	void showMarryFragment(CityForm.City city) {
		MarryProductFragment productFragment = MarryProductFragment
				.newInstance(city, mLocationCity, new Callback() {
					@Override
					public void call(String city) {
						checkCity(city);
					}
				});
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.container, productFragment);
		if (getActivity() != null) {
			transaction.commitAllowingStateLoss();

		}
	}

	/**
	 * The platform Location callbacks are left empty; only the AMapLocation overload drives the
	 * city choice.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}


	/**
	 * Not cancelable, so the user must press one of the buttons and exactly one checkCity call
	 * follows.
	 */
	void showAlertDialog(String city, DialogInterface.OnClickListener clickNegative,DialogInterface.OnClickListener clickPositive) {
		if(getActivity() != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
			builder.setMessage("您当前所在的城市为"+city+",是否切换到" + city+"?");
			builder.setNegativeButton("取消",clickNegative);
			builder.setPositiveButton("确定", clickPositive);
			builder.setCancelable(false);
			builder.show();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears mContainer through the generated binder.
		ButterKnife.unbind(this);
	}
}
