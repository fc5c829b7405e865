/*
 * Screen for entering or editing a wedding invitation's details: the two names, time, venue, map
 * address and music. onCreate binds the views, reads the template (ImgbgBean) and the Invitation
 * from the starting intent and, when the invitation id is not "0", fills the form from it. The
 * time picker dialog, the map screen (request 1) and the music screen (request 0) each write their
 * result into the form and into mMoveAddress, mLatitude, mLongitude or musicId. Saving runs two
 * requests in order: compoundImager uploads the text for the image and, on success, hands the
 * returned paths to SubmitInfo, which posts the whole record and returns the updated Invitation to
 * the caller.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CompoundImageBean;
import com.cyralin.marrysecretary.model.ImgbgBean;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationId;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.time.ScreenInfo;
import com.cyralin.marrysecretary.view.time.WheelMain;
import com.cyralin.youga.mitaoxiu.R;

import java.util.Calendar;
import java.util.HashMap;

public class Ac_Info extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.edt_wedding_gvenue)
	EditText edt_wedding_gvenue;
	@Bind(R.id.marry_time)
	TextView marry_time;
	@Bind(R.id.lay_address)
	LinearLayout lay_address;
	@Bind(R.id.ll_music)
	LinearLayout ll_music;
	@Bind(R.id.et_mname)
	EditText et_mname;
	@Bind(R.id.et_wname)
	EditText et_wname;
	@Bind(R.id.et_invitationname)
	EditText et_invitationname;
	@Bind(R.id.tv_address)
	TextView tv_address;
	@Bind(R.id.tv_musicname)
	TextView tv_musicname;
	/**
	 * Detailed address chosen on the map screen; saving is refused while it is null or empty.
	 */
	private String mMoveAddress;
	/**
	 * Sent as musictypeid; it stays 0 unless backfill or the music screen sets it.
	 */
	private int musicId = 0;
	private String mLongitude;
	private String mLatitude;
	private Intent intent;
	private Invitation mInvitationDelBean;
	private GsonRequest gsonRequest = null;
	LayoutInflater inflater;
	private ImgbgBean imgbgBean;
	private String musicname = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_info);
		ButterKnife.bind(this);
		initActionBar();
		gsonRequest = new GsonRequest(this);
		intent = getIntent();
		// Both extras are required: imgbgBean is read when saving and mInvitationDelBean a few
		// lines below, so a missing extra throws NullPointerException.
		imgbgBean = (ImgbgBean) intent.getSerializableExtra("imgbgbean");
		mInvitationDelBean = (Invitation) intent
				.getSerializableExtra("InvitationDelBean");
		actionBarView.setTitle(getResString(R.string.shortmessage));
		marry_time.setOnClickListener(this);
		lay_address.setOnClickListener(this);
		// The picker defaults to the current date and time, with month as Calendar's zero-based
		// value.
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		min = c.get(Calendar.MINUTE);
		// An id of "0" leaves the form empty; any other id fills it from the passed invitation.
		if(!"0".equals(mInvitationDelBean.getId())){
			backfill();
		}
		inflater = LayoutInflater.from(this);
		ll_music.setOnClickListener(this);
		actionBarView.setRightText(getResString(R.string.cropcave));
		actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order, and only the first failing one shows its warning.
				// compoundImager runs only when both names, the time, the venue and the map
				// address are all non-empty. The invitation name and the music are not checked.
				if ("".equals(et_mname.getText().toString())) {
					CustomToast.makeText(Ac_Info.this,
							getString(R.string.warningMname)).show();
				} else if ("".equals(et_wname.getText().toString())) {
					CustomToast.makeText(Ac_Info.this,
							getString(R.string.warningWname)).show();
				} else if (marry_time.getText() == null
						|| "".equals(marry_time.getText())) {
					CustomToast.makeText(Ac_Info.this,
							getString(R.string.warningTime)).show();
				} else if ("".equals(edt_wedding_gvenue.getText().toString())) {
					CustomToast.makeText(Ac_Info.this,
							getString(R.string.warningAddress)).show();
				} else if(mMoveAddress == null || "".equals(mMoveAddress)){
					CustomToast.makeText(Ac_Info.this,
							getString(R.string.warningAddressDel)).show();
				}else {
					compoundImager();
				}
			}
		});
	}

	/**
	 * Copies the stored invitation into the form and into the fields that saving reads, so an
	 * unchanged edit resubmits the same coordinates and detailed address.
	 */
	public void backfill() {
		mLongitude = mInvitationDelBean.getLongitude();
		mLatitude = mInvitationDelBean.getLatitude();
		mMoveAddress = mInvitationDelBean.getDetailaddress();
		et_mname.setText(mInvitationDelBean.getMname());
		et_wname.setText(mInvitationDelBean.getWname());
		marry_time.setText(mInvitationDelBean.getWeddingtime());
		if (!TextUtils.isEmpty(mInvitationDelBean.getWeddingtime())) {
			// Expects weddingtime as "yyyy-MM-dd HH:mm": the space and the colon become dashes,
			// giving "yyyy-MM-dd-HH-mm", which splits into five integers. A value without a space
			// throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
			// NumberFormatException. The month is kept as written, 1-based; the time picker parses
			// marry_time again itself and subtracts one.
			String  ss= mInvitationDelBean.getWeddingtime().split(" ")[0]+"-"+mInvitationDelBean.getWeddingtime().split(" ")[1].replace(":","-");
			year = Integer.parseInt(ss.split("-")[0]);
			month = Integer.parseInt(ss.split("-")[1]);
			day = Integer.parseInt(ss.split("-")[2]);
			hour = Integer.parseInt(ss.split("-")[3]);
			min = Integer.parseInt(ss.split("-")[4]);
		}
		edt_wedding_gvenue.setText(mInvitationDelBean.getAddress());
		tv_address.setText(mMoveAddress);
		et_invitationname.setText(mInvitationDelBean.getInvitationname());
		// musictypeid must be numeric when present. Without it musicId stays 0 and the label shows
		// the no-music text.
		if (mInvitationDelBean.getMusictypeid() != null) {
			musicId = Integer
					.parseInt(mInvitationDelBean.getMusictypeid());
			tv_musicname.setText(mInvitationDelBean.getMusictypename());
		}else{
			tv_musicname.setText(getString(R.string.nomusic));
		}
	}

	/**
	 * These five fields seed the time picker. onCreate sets them from the clock, and backfill or
	 * the current marry_time text may replace them.
	 */
	int year;
	/** 月份起始值为0， */
	int month;
	int day;
	int hour;
	int min;
	/**
	 * Kept as a field so the dialog's confirm button reads the picker built for that dialog; each
	 * click on the time builds a new one.
	 */
	WheelMain wheelMain;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.marry_time:
			View timepickerview = inflater.inflate(R.layout.dialog_timepicker,
					null);
			ScreenInfo screenInfo = new ScreenInfo(this);
			wheelMain = new WheelMain(timepickerview, 0);
			wheelMain.screenheight = screenInfo.getHeight();
			// The shown time takes precedence over the stored fields and is parsed as in backfill.
			// For text whose month is 05, month becomes 4, matching Calendar's zero-based months.
			if (!TextUtils.isEmpty(marry_time.getText())) {
				String  ss= marry_time.getText().toString().split(" ")[0]+"-"+marry_time.getText().toString().split(" ")[1].replace(":","-");
				year = Integer.parseInt(ss.split("-")[0]);
				/** 月份起始值为0， */
				month = Integer.parseInt(ss.split("-")[1])-1;
				day = Integer.parseInt(ss.split("-")[2]);
				hour = Integer.parseInt(ss.split("-")[3]);
				min = Integer.parseInt(ss.split("-")[4]);
			}
			wheelMain.initDateTimePicker(year, month, day, hour, min);
			new AlertDialog.Builder(this)
					.setView(timepickerview)
					.setPositiveButton(getResString(R.string.task_submit),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {
									// Only the confirm button writes the time; cancel leaves the
									// shown value unchanged.
									marry_time.setText(wheelMain.getTime());
								}
							})
					.setNegativeButton(getResString(R.string.cancel), null)
					.show();

			break;
		case R.id.lay_address:
			// The map search text comes from the chosen map address and falls back to the venue
			// typed by the user. If both are empty, the map screen is not opened.
			String address = tv_address.getText().toString().trim();
			if (address.isEmpty()) {
				address = edt_wedding_gvenue.getText().toString().trim();
			}
			if (!address.isEmpty()) {
				Intent intent = new Intent();
				intent.putExtra("address", address);
				// Coordinates are passed only for an invitation with an id other than "0". They
				// come from the invitation as loaded, not from mLatitude and mLongitude.
				if(!"0".equals(mInvitationDelBean.getId())){
					intent.putExtra("lat", mInvitationDelBean.getLatitude());
					intent.putExtra("lng", mInvitationDelBean.getLongitude());
				}
				openActivityForResult(Ac_MapAddress.class, 1, intent);
			} else{
				showToast(getResString(R.string.empty_map_address));
			}
			break;
		case R.id.ll_music:
			// The current musicId is passed as "id"; the answer arrives in onActivityResult under
			// request code 0.
			Intent intent = new Intent(this, Ac_music.class);
			intent.putExtra("id", musicId);
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A cancelled music screen keeps the current choice.
			if (resultCode == RESULT_OK) {
				// The index extra becomes the new music id, or 0 if absent.
				musicId = data
						.getIntExtra("index", 0);
				musicname = data.getStringExtra("musicname");
				tv_musicname.setText(musicname);
			}
			break;
		case 1:
			// The map screen's address, mLatitude and mLongitude extras replace the values that
			// are sent when saving.
			if(resultCode==RESULT_OK&&data!=null){
				mMoveAddress = data.getExtras().getString("address");
				mLatitude = data.getExtras().getString("mLatitude");
				mLongitude = data.getExtras().getString("mLongitude");
				tv_address.setText(mMoveAddress);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * This is the second save step, called only from compoundImager's success branch with the
	 * returned image paths. It closes, on each outcome, the progress dialog that compoundImager
	 * opened.
	 */
	public void SubmitInfo(String savepath,String savepathcon) {
		HashMap<String, String> parmars = new HashMap<String, String>();
		// The id is "0" or the stored id; on success the server's info value becomes the
		// invitation's id.
		parmars.put("id", mInvitationDelBean.getId());
		parmars.put("mname", et_mname.getText().toString().trim());
		parmars.put("wname", et_wname.getText().toString().trim());
		parmars.put("musictypeid", musicId + "");
		parmars.put("weddingtime", marry_time.getText().toString());
		parmars.put("address", edt_wedding_gvenue.getText().toString().trim());
		parmars.put("invitationname", et_invitationname.getText().toString()
				.trim());
		parmars.put("longitude", mLongitude);
		parmars.put("latitude", mLatitude);
		parmars.put("detailaddress", mMoveAddress);
		parmars.put("typeid", imgbgBean.getInfo().getTypeid());
		parmars.put("textimgbg",savepath); // 保存返回的textimgbg
		parmars.put("imgbgurl", savepathcon); // 保存返回的imgbgurl
		gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=information&a=infocontentadd&",
				parmars, InvitationId.class, new CallBack<InvitationId>() {
					@Override
					public void onResponse(InvitationId result) {
						// On code 1 the invitation takes the server's id and image fields plus the
						// form values. It is then returned under "InvitationDelBean" with
						// RESULT_OK, and the screen closes. The form values are read again at
						// response time rather than taken from the sent map.
						if (result.getCode() == 1) {
							Intent intent = new Intent();
							mInvitationDelBean.setId(result.getInfo());
							mInvitationDelBean.setTextimgbg(result
									.getTextimgbg());
							mInvitationDelBean.setImgbg(result.getImgbg());
							mInvitationDelBean.setImgbgurl(result.getImgbgurl());
							mInvitationDelBean.setMname(et_mname.getText()
									.toString().trim());
							mInvitationDelBean.setWname(et_wname.getText()
									.toString().trim());
							mInvitationDelBean.setWeddingtime(marry_time
									.getText().toString());
							mInvitationDelBean.setAddress(edt_wedding_gvenue
									.getText().toString().trim());
							mInvitationDelBean.setDetailaddress(mMoveAddress);
							mInvitationDelBean
									.setInvitationname(et_invitationname
											.getText().toString().trim());
							mInvitationDelBean.setMusictypeid(musicId + "");
							mInvitationDelBean.setLatitude(mLatitude);
							mInvitationDelBean.setLongitude(mLongitude);
							mInvitationDelBean
									.setMusictypename(tv_musicname.getText().toString());
							Bundle bundle = new Bundle();
							bundle.putSerializable("InvitationDelBean",
									mInvitationDelBean);
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
							dismissProgressDialog();
							finish();
						} else {
							// Any other code keeps the screen open and shows the server's message.
							dismissProgressDialog();
							CustomToast.makeText(Ac_Info.this,
									result.getMessage()).show();
						}
					}

					@Override
					public void onFailure(String error) {
						dismissProgressDialog();
						CustomToast.makeText(Ac_Info.this, error).show();
					}
				});
	}

	/**
	 * This is the first save step. It sends the template's footer and colour settings, the names,
	 * venue and time, and the invitation's current image fields to the image endpoint. It opens
	 * the progress dialog that SubmitInfo or a failure branch here closes.
	 */
	public void compoundImager() {
		showProgressDialog("数据提交中...");
		HashMap<String, String> parmars = new HashMap<String, String>();
		parmars.put("footer",imgbgBean.getInfo().getFooter()+"");
		parmars.put("colorrgb",imgbgBean.getInfo().getColorrgb());
		parmars.put("footcolorrgb",imgbgBean.getInfo().getFootcolorrgb());
		parmars.put("typebgurl",imgbgBean.getInfo().getTypebgurl());
		parmars.put("wname",et_wname.getText().toString().trim());
		parmars.put("mname",et_mname.getText().toString().trim());
		parmars.put("address",edt_wedding_gvenue.getText().toString().trim());
		parmars.put("id", mInvitationDelBean.getId());
		parmars.put("textimgbg", mInvitationDelBean.getTextimgbg());
		parmars.put("imgbgurl", mInvitationDelBean.getImgbgurl());
		parmars.put("imgbg", mInvitationDelBean.getImgbg());
		parmars.put("weddingtime", marry_time.getText().toString());
		gsonRequest.function("http://img.example/uploadsimg.php?action=textupload&",
				parmars, CompoundImageBean.class,
				new CallBack<CompoundImageBean>() {
					@Override
					public void onResponse(CompoundImageBean result) {
						// Code 1 chains into SubmitInfo, where savepath becomes textimgbg and
						// savepathcon becomes imgbgurl. Any other code ends the save with a toast.
						if (result.getCode() == 1) {
							Log.d(TAG, result.getSavepathcon() + ":" + result.getSavepath());
							SubmitInfo(result.getSavepath(),result.getSavepathcon());
						} else {
							CustomToast.makeText(Ac_Info.this,"上传失败").show();
							dismissProgressDialog();
						}
					}

					@Override
					public void onFailure(String error) {
						CustomToast.makeText(Ac_Info.this, error).show();
						dismissProgressDialog();
					}
				});
	}
}
