/*
 * Lets the logged-in user edit profile preferences (gender, height, weight, preferred foot,
 * position, age category, favourite club and profile picture) and save them to the server.
 * onCreate binds the views, wires the picture picker and requests the option lists. The PUT
 * options from that response are stored in GlobalUser and handed to addDynamicData, which fills
 * every control from the logged user and attaches the validate button. On validate, the controls
 * are read back, turned into server values, written onto the user object, sent through
 * UpdateUserObserver and mirrored to Intercom. Picture picks return through onActivityResult and
 * are uploaded on their own, while the favourite club is reloaded on each resume so a club chosen
 * on the search screen shows on return.
 */
package com.peltania.gui.screens.profile.additional.preferences;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.server.GenderType;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.profile.searchfavclub.SearchFavClubScreen;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOption;
import com.peltania.logic.models.UserOptionEntries;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.observers.api.GetFavoriteClubObserver;
import com.peltania.logic.observers.api.GetUserOptionsObserver;
import com.peltania.logic.observers.api.UpdateUserObserver;
import com.peltania.logic.observers.api.UpdateUserProfilePictureObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;
import com.peltania.utils.image.AppImageLoad;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.brasator.fancydialogslib.FancyBottomDialog;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.WordUtils;

public class ProfilePreferencesScreen extends BaseScreen{

	/**
	 * Request codes for the runtime permission prompts and for the system camera and gallery
	 * intents used from Android 13. onActivityResult treats each picker code and its matching
	 * system code as one case.
	 */
	private static final int REQUEST_CAMERA_PERMISSION = 2;
	private static final int REQUEST_IMAGE_CAPTURE = 3;
	private static final int REQUEST_GALLERY_PERMISSION = 1;
	private static final int REQUEST_SELECT_IMAGE = 2;
	/**
	 * Request codes passed to ImagePicker below Android 13 and matched in onActivityResult next to
	 * the system intent codes.
	 */
	private final int CAMERA_PICK_REQUEST = 5001;
	private final int GALLERY_PICK_REQUEST = 5002;


	/**
	 * A null activity is ignored instead of starting the screen.
	 */
	public static void openScreen(AppCompatActivity activity) {
		if (activity != null) {
			Intent intent = new Intent(activity, ProfilePreferencesScreen.class);
	    	activity.startActivity(intent);
		}
	}

	/**
	 * ButterKnife fills these in onCreate, so they stay null until bind runs and every setup
	 * method below depends on that call.
	 */
	@BindView(R.id.profile_image) AppCompatImageView profileImage;
	@BindView(R.id.profile_gender_group) RadioGroup profileGenderGroup;
	@BindView(R.id.profile_height_group) RadioGroup profileHeightGroup;
	@BindView(R.id.profile_weight_group) RadioGroup profileWeightGroup;
	@BindView(R.id.profile_foot_group) RadioGroup profileFootGroup;
	@BindView(R.id.profile_position) AppCompatSpinner profilePosition;
	@BindView(R.id.profile_category) AppCompatSpinner profileCategory;
	@BindView(R.id.button_validate) AppCompatButton buttonValidate;

	/**
	 * Left empty because the screen reads no extras from its launching intent.
	 */
	@Override public void onBundle(Bundle bundle){

	}

	/**
	 * The order matters: the layout must be set before bind, and bind must run before the picker
	 * and server setup, which touch the bound views. The options request completes later, so every
	 * control except the picture stays unfilled until its response arrives.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_preferences_screen);
		ButterKnife.bind(this);

		addInitActionBar();
		// The logged user is dereferenced at once (getProfilePicUrl), so the screen expects a
		// logged-in user.
		addProfilePickImage(GlobalUser.getInstance().getLoggedUser(), getProfileImage());
		addServerData();
	}

	@Override protected void onResume() {
		super.onResume();

		// Runs on every resume, including the first, so the club is fetched here and again from
		// addDynamicData once the options load, and a club picked on the search screen appears on
		// return.
		addProfileTeams(GlobalUser.getInstance().getLoggedUser());

	}

	private void addInitActionBar(){
		setActionBar((Toolbar) findViewById(R.id.toolbar),"", true);
	}

	/**
	 * Only success and failure are handled, and load start and end show nothing. Failures go to
	 * onShowError and leave the controls unfilled.
	 */
	private void addServerData(){
		GetUserOptionsObserver getUserOptionsObserver = new GetUserOptionsObserver(new UserInterfaceCallback<UserOptionsResponse>() {
			@Override public void onLoadDone() {
			}

			@Override public void onLoadStart() {
			}

			@Override public void onFailure(Throwable e) {
				onShowError(e);
			}

			@Override public void onSuccess(UserOptionsResponse result){
				// When actions or its PUT part is missing, null is stored and passed on, and each
				// control then falls back to defaults: first choice, empty spinners, base height
				// and weight.
				GlobalUser.getInstance().setUserOptions((result.getActions() == null || result.getActions().getPUT() == null) ? null:result.getActions().getPUT());
				addDynamicData((result.getActions() == null || result.getActions().getPUT() == null) ? null:result.getActions().getPUT());
			}
		});

		getUserOptionsObserver.startObserver(this);
	}

	/**
	 * A click on the image's parent opens a bottom dialog with camera and gallery entries. From
	 * Android 13 the request goes through a permission check and a system intent. Below that,
	 * ImagePicker crops square, caps the size at 600 by 600 and compresses to 1024. The current
	 * picture is then shown from the user's URL, or the placeholder when the URL is empty.
	 */
	private void addProfilePickImage(FootbarUser user, AppCompatImageView profileImage){
		((View)profileImage.getParent()).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v){
				LayoutInflater inflater = getLayoutInflater();
				View view = inflater.inflate(R.layout.profile_image_dialog_content, null);
				View photoCam = view.findViewById(R.id.photo_camera);
				View photoGal = view.findViewById(R.id.photo_galley);

				// The shared AppDialogs instance is configured first and then fetched with
				// getBottomDialog. The cancel listener body is empty.
				AppDialogs.getInstance().general("", "")
						  .isCancelable(false)
						  .withPositiveButtonListener(getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
							  @Override public void onClick() {

							  }
						  }).withView(view);
				// The two entry listeners below capture this dialog and dismiss it before opening
				// the camera, the gallery or a permission prompt.
				FancyBottomDialog dialog = AppDialogs.getInstance().getBottomDialog();
				dialog.show(getSupportFragmentManager(), dialog.getTag());

				photoCam.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						dialog.dismissAllowingStateLoss();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) checkCameraPermission();
						else{
							ImagePicker.Companion.with(ProfilePreferencesScreen.this)
							.cameraOnly()	//We have to capture only image using camera
							.cropSquare()	//Crop image(Optional)
							.maxResultSize(600, 600)	//Final image resolution will be less than 600 x 600(Optional)
							.compress(1024) //Final image size will be less than 1 MB(Optional)
							.start(CAMERA_PICK_REQUEST);
						}
					}
				});

				photoGal.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v){
						dialog.dismissAllowingStateLoss();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) checkGalleryPermission();
						else{
							ImagePicker.Companion.with(ProfilePreferencesScreen.this)
							.galleryOnly()
							.cropSquare()
							.maxResultSize(600, 600)
							.compress(1024)
							.start(GALLERY_PICK_REQUEST);
						}
					}
				});
			}
		});
		
		// TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder
		// drawable.
		if (!TextUtils.isEmpty(user.getProfilePicUrl())) AppImageLoad.getInstance().image(user.getProfilePicUrl(), profileImage, 300, true);
		else profileImage.setImageResource(R.drawable.profile_preferences_user);
	}

	/**
	 * With the camera permission already held, the camera opens at once. Otherwise the prompt's
	 * answer reaches onRequestPermissionsResult, which opens the camera only when it is granted.
	 */
	private void checkCameraPermission() {
		// Donner la permission d'accéder à la caméra si nécessaire
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
		} else {
			openCamera();
		}
	}

	/**
	 * READ_MEDIA_IMAGES exists from Android 13, and the only caller runs this only at TIRAMISU or
	 * later, so the inner version check holds whenever it is reached from there.
	 */
	private void checkGalleryPermission() {
		// Donner la permission d'accéder à la galerie si nécessaire
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_GALLERY_PERMISSION);
		} else {
			openGallery();
		}
	}

	/**
	 * Without an output URI, ACTION_IMAGE_CAPTURE returns a small Bitmap in the "data" extra,
	 * which onActivityResult reads for this code.
	 */
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
	}

	private void openGallery() {
		// The picked image comes back as a content URI in the result intent, which
		// onActivityResult resolves to a file path.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, REQUEST_SELECT_IMAGE);
	}

	/**
	 * A cancelled prompt yields an empty grantResults, hence the length check before index 0. Both
	 * denials show the same toast.
	 */
	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_CAMERA_PERMISSION) {
			// Vérifier si la permission a été accordée
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCamera();
			} else {
				Toast.makeText(this, getString(R.string.profile_preferences_allow_profile_pic), Toast.LENGTH_SHORT).show();
			}
		}
		if (requestCode == REQUEST_GALLERY_PERMISSION) {
			// Vérifier si la permission a été accordée
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openGallery();
			} else {
				Toast.makeText(this, getString(R.string.profile_preferences_allow_profile_pic), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Fills each control from the logged user, taking choices from the matching option when it
	 * exists. Every option is null-guarded, and height and weight use no option. The validate
	 * action is attached last and captures both the user and action for the later click.
	 */
	private void addDynamicData(UserAction action){
		addProfileGender(GlobalUser.getInstance().getLoggedUser(), (action == null || action.getGender() == null) ? null:action.getGender(), getProfileGenderGroup());
		addProfileHeight(GlobalUser.getInstance().getLoggedUser(), getProfileHeightGroup());
		addProfileWeight(GlobalUser.getInstance().getLoggedUser(), getProfileWeightGroup());
		addProfileFoot(GlobalUser.getInstance().getLoggedUser(), (action == null || action.getFavFoot() == null) ? null:action.getFavFoot(), getProfileFootGroup());
		addProfilePosition(GlobalUser.getInstance().getLoggedUser(), (action == null || action.getFavPosition() == null) ? null:action.getFavPosition(), getProfilePosition());
		addProfileCategory(GlobalUser.getInstance().getLoggedUser(), (action == null || action.getAgeCategory() == null) ? null:action.getAgeCategory(), getProfileCategory());
		addProfileTeams(GlobalUser.getInstance().getLoggedUser());
		addValidateAction(GlobalUser.getInstance().getLoggedUser(), action, getButtonValidate());
		
	}

	/**
	 * The index of the user's gender within the server choices picks the button: index 0 checks
	 * male and any other index checks female. For example, with choices [m, f] and gender "f", the
	 * index is 1, so female is checked. An unknown or null gender, or a missing option, gives 0
	 * and therefore male.
	 */
	private void addProfileGender(FootbarUser user, UserOption userOption, RadioGroup profileGenderGroup){
		AppCompatRadioButton male = profileGenderGroup.findViewById(R.id.profile_gender_male);
		AppCompatRadioButton female = profileGenderGroup.findViewById(R.id.profile_gender_female);

		// The listener is installed before the check call below, so the programmatic check
		// recolors the buttons as well.
		profileGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.profile_gender_male) {
					male.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
					female.setBackgroundColor(Color.TRANSPARENT);
				}
				else {
					male.setBackgroundColor(Color.TRANSPARENT);
					female.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
				}
				
			}
		});

		male.setText(R.string.male);
		female.setText(R.string.female);
		int pos = 0;
		if (userOption != null) {
			pos = getSelectedPosition(userOption.getChoices(), user.getGender());
		}
		profileGenderGroup.check(pos == 0 ? R.id.profile_gender_male:R.id.profile_gender_female);
		male.setBackgroundColor((pos == 0) ? ColorUtils.getColor(R.color.general_accent_color):Color.TRANSPARENT);
		female.setBackgroundColor((pos == 1) ? ColorUtils.getColor(R.color.general_accent_color):Color.TRANSPARENT);

		// The info icon opens a dialog explaining the gender field. Its close listener is empty.
		findViewById(R.id.profile_gender_info).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				AppDialogs.getInstance().general(StringUtils.getString(R.string.profile_preferences_gender), StringUtils.getString(R.string.profile_preferences_gender_info))
						  .withPositiveButtonListener(StringUtils.getString(R.string.button_close), new AppDialogs.OnButtonClickListener() {
							  @Override public void onClick() {

							  }
						  }).show();
			}

		});
	}

	/**
	 * value is a one-element array so the anonymous listeners can change it. A stored height of
	 * 0.0 starts at 1.5. Each press moves by 0.01, up only while below 2.50 and down only while
	 * above 0.0, and the field is rewritten each time. For example, 1.50 becomes "1.51" after one
	 * up press.
	 */
	private void addProfileHeight(FootbarUser user, RadioGroup profileHeightGroup){
		TextInputEditText height = findViewById(R.id.profile_height);
		AppCompatRadioButton up = profileHeightGroup.findViewById(R.id.profile_height_increment);
		AppCompatRadioButton down = profileHeightGroup.findViewById(R.id.profile_height_decrement);
		final double[] value = {(user.getHeight() == 0.0) ? 1.5 : user.getHeight()};

		up.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v){
				if (value[0] < 2.50) value[0] += 0.01;
				// The inner format rounds to two decimals in the default locale, and the outer %s
				// passes it through unchanged. The replace turns a comma decimal separator, as
				// some locales produce, into a dot so that parseDouble can read it on save.
				height.setText(String.format("%s", String.format("%.2f", value[0])).replace(",", "."));
			}
		});

		down.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v){
				if (value[0] > 0.0) value[0] -= 0.01;
				height.setText(String.format("%s", String.format("%.2f", value[0])).replace(",", "."));
			}
		});

		height.setText(String.format("%s", String.format("%.2f", value[0])).replace(",", "."));
	}

	/**
	 * Works like the height control, with a step of 1, a start of 50 when the stored weight is
	 * 0.0, a ceiling test of below 300 and one decimal shown. For example, 50 shows "50.0", and
	 * one up press shows "51.0".
	 */
	private void addProfileWeight(FootbarUser user, RadioGroup profileWeightGroup){
		TextInputEditText weight = findViewById(R.id.profile_weight);
		AppCompatRadioButton up = profileWeightGroup.findViewById(R.id.profile_weight_increment);
		AppCompatRadioButton down = profileWeightGroup.findViewById(R.id.profile_weight_decrement);
		final double[] value = {(user.getWeight() == 0.0) ? 50 : user.getWeight()};

		up.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v){
				if (value[0] < 300.00) value[0] += 1;
				weight.setText(String.format("%s", String.format("%.1f", value[0])).replace(",", "."));
			}
		});

		down.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v){
				if (value[0] > 0) value[0] -= 1;
				weight.setText(String.format("%s", String.format("%.1f", value[0])).replace(",", "."));

			}
		});

		weight.setText(String.format("%s", String.format("%.1f", value[0])).replace(",", "."));
	}

	/**
	 * The index of favFoot within the choices sets the initial colors: 0 for right, 1 for left and
	 * anything else for both. The listener is installed first, so the check call at the end
	 * recolors from the checked button, overriding the index-based colors whenever the two
	 * disagree.
	 */
	private void addProfileFoot(FootbarUser user, UserOption userOption, RadioGroup profileFootGroup){
		AppCompatRadioButton right = profileFootGroup.findViewById(R.id.profile_foot_right);
		AppCompatRadioButton left = profileFootGroup.findViewById(R.id.profile_foot_left);
		AppCompatRadioButton both = profileFootGroup.findViewById(R.id.profile_foot_both);

		profileFootGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.profile_foot_right) {
					right.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
					left.setBackgroundColor(Color.TRANSPARENT);
					both.setBackgroundColor(Color.TRANSPARENT);
				}
				else if (checkedId == R.id.profile_foot_left) {
					right.setBackgroundColor(Color.TRANSPARENT);
					left.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
					both.setBackgroundColor(Color.TRANSPARENT);
				}
				else {
					right.setBackgroundColor(Color.TRANSPARENT);
					left.setBackgroundColor(Color.TRANSPARENT);
					both.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
				}
				
			}
		});

		int pos = 0;
		if (userOption != null) {
			pos = getSelectedPosition(userOption.getChoices(), user.getFavFoot());
		}
		// The coloring mirrors the listener.
		if (pos == 0) {
			right.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
			left.setBackgroundColor(Color.TRANSPARENT);
			both.setBackgroundColor(Color.TRANSPARENT);
		}
		else if (pos == 1) {
			right.setBackgroundColor(Color.TRANSPARENT);
			left.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
			both.setBackgroundColor(Color.TRANSPARENT);
		}
		else {
			right.setBackgroundColor(Color.TRANSPARENT);
			left.setBackgroundColor(Color.TRANSPARENT);
			both.setBackgroundColor(ColorUtils.getColor(R.color.general_accent_color));
		}
		// The button of the stored foot code is checked (the listener then colors it), so saving
		// sends that code back unless the user picks another.
		String favFoot = user.getFavFoot();
		// Comparing with the literal first keeps a null favFoot from throwing. Any value other
		// than r, l or b leaves the group unchecked while the index-based colors stay.
		int footId = "r".equals(favFoot) ? R.id.profile_foot_right : "l".equals(favFoot) ? R.id.profile_foot_left : "b".equals(favFoot) ? R.id.profile_foot_both : View.NO_ID;
		if (footId != View.NO_ID) {
			profileFootGroup.check(footId);
		}
	}

	/**
	 * The adapter lists the capitalized display names in choice order, so a spinner index equals a
	 * choice index, and getSelectedPosition's result can be used directly. A missing option gives
	 * an empty list and selection 0.
	 */
	private void addProfilePosition(FootbarUser user, UserOption userOption, AppCompatSpinner profilePosition){
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, getDisplayValues((userOption == null) ? null:userOption.getChoices()));
		profilePosition.setAdapter(adapter);
		profilePosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// The first child is the view that shows the selected item, and it is tinted with the
			// accent color on each selection.
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((TextView)parent.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
			}

			@Override public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Any exception from the selection is sent to AppExceptionManager instead of ending the
		// activity.
		try{
			profilePosition.setSelection((userOption != null) ? getSelectedPosition(userOption.getChoices(), user.getFavPosition()):0);
		}catch (Exception e)
		{
			AppExceptionManager.getInstance().sendException(e);
		}

	}

	/**
	 * Mirrors addProfilePosition for the age category, with the same adapter order, fallback to
	 * index 0 and exception reporting.
	 */
	private void addProfileCategory(FootbarUser user,UserOption userOption, AppCompatSpinner profileCategory){
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, getDisplayValues((userOption == null) ? null:userOption.getChoices()));
		profileCategory.setAdapter(adapter);
		profileCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((TextView)parent.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
			}

			@Override public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		try{
			profileCategory.setSelection((userOption != null) ? getSelectedPosition(userOption.getChoices(), user.getAgeCategory()):0);
		}catch (Exception e)
		{
			AppExceptionManager.getInstance().sendException(e);
		}

	}

	/**
	 * A stored club id must be a decimal integer string for parseInt. With an id, the club is
	 * fetched with a load overlay. Without one, the label shows the default prompt text. Tapping
	 * the name opens the club search through the application's current activity, and each call
	 * replaces the earlier click listener.
	 */
	private void addProfileTeams(FootbarUser user){
		AppCompatImageView teamIcon = findViewById(R.id.profile_team_icon);
		AppCompatTextView teamName = findViewById(R.id.fav_club_name);

		if (user.getFavClubId() != null) {
			int clubId = Integer.parseInt(user.getFavClubId());
			GetFavoriteClubObserver observer = new GetFavoriteClubObserver(clubId, new UserInterfaceCallback<FavoriteClubResponse>() {
				@Override public void onLoadStart() {
					onShowLoad(true);
				}

				@Override public void onLoadDone() {
					onHideLoad();
				}

				@Override public void onSuccess(FavoriteClubResponse result) {
					// The first result is read without a size check, so success expects at least
					// one club in the results.
					AppImageLoad.getInstance().image(result.getResults().get(0).getLogo(), teamIcon, 300, false);
					teamName.setText(result.getResults().get(0).getName());
				}

				@Override public void onFailure(Throwable e) {
					onShowError(e);
				}
			});
			observer.startObserver(this);
		}
		else teamName.setText(R.string.profile_fav_club);

		teamName.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				SearchFavClubScreen.openScreen(AppApplication.getCompactActivity());
			}
		});

	}

	/**
	 * WordUtils.capitalize uppercases the first letter of each whitespace-separated word and
	 * leaves the rest unchanged, so "left wing" becomes "Left Wing". Null choices give an empty
	 * list, and order is kept.
	 */
	private List<String> getDisplayValues(List<UserOptionEntries> choices){
		List<String> names = new ArrayList<>();
		if (choices != null) for (UserOptionEntries choice : choices) names.add(WordUtils.capitalize(choice.getDisplayName()));

		return names;
	}

	/**
	 * Returns the index of the first choice whose value equals currentValue. For example, with
	 * values [a, b, c] and current "c", it returns 2. No match, null choices or a null
	 * currentValue all return 0, so the first entry is selected.
	 */
	private int getSelectedPosition(List<UserOptionEntries> choices, String currentValue){
		int pos = 0;
		if (choices != null){
			for (UserOptionEntries userOptionEntries : choices){

				if (userOptionEntries.getValue().equals(currentValue)) return pos;
				pos++;
			}
		}
		return 0;
	}

	/**
	 * Maps a spinner label back to its server value by comparing lowercased display names, which
	 * undoes the case change from capitalize. For example, "Left Wing" matches the display name
	 * "left wing". It returns null when nothing matches or the choices are null.
	 */
	private String getSelectedKey(List<UserOptionEntries> choices, String displayName){
		if (choices != null){
			for (UserOptionEntries userOptionEntries : choices){

				if (userOptionEntries.getDisplayName().toLowerCase().equals(displayName.toLowerCase())) return userOptionEntries.getValue();
			}
		}
		return null;
	}

	/**
	 * The click does nothing unless the connection check passes. It then reads every control,
	 * writes the results onto the captured user and starts the update request.
	 */
	private void addValidateAction(FootbarUser user, UserAction action, AppCompatButton buttonValidate){
		buttonValidate.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {

				if (AppConnectionCheck.getInstance().hasConnection(false)) {
					// Any state other than the male button, including none checked, saves as the f
					// constant's name.
					String gender = getProfileGenderGroup().getCheckedRadioButtonId() == R.id.profile_gender_male ? GenderType.m.name() : GenderType.f.name();
					// The comma replace also covers a comma typed by hand before the text reaches
					// parseOrDefault.
					String height = ((TextInputEditText)findViewById(R.id.profile_height)).getText().toString().replace(",", ".");
					String weight = ((TextInputEditText)findViewById(R.id.profile_weight)).getText().toString().replace(",", ".");
					// An unchecked group maps to "n". The initial state checks the foot
					// button that matches the stored value.
					String foot = getProfileFootGroup().getCheckedRadioButtonId() == R.id.profile_foot_right ? "r" : getProfileFootGroup().getCheckedRadioButtonId() == R.id.profile_foot_left ? "l" : getProfileFootGroup().getCheckedRadioButtonId() == R.id.profile_foot_both ? "b" : "n";
					// getSelectedKey turns the capitalized spinner label back into the server
					// value by comparing display names case-insensitively. When action or one of
					// its position and category options is missing, the stored value is kept.
					String position = (action == null || action.getFavPosition() == null) ? user.getFavPosition() : getSelectedKey(action.getFavPosition().getChoices(), (String)getProfilePosition().getSelectedItem());
					String category = (action == null || action.getAgeCategory() == null) ? user.getAgeCategory() : getSelectedKey(action.getAgeCategory().getChoices(), (String)getProfileCategory().getSelectedItem());

					user.setGender(gender);
					// parseDouble reads the formatted text; a user-typed value that is not a
					// number keeps the stored value.
					user.setHeight(parseOrDefault(height, user.getHeight()));
					user.setWeight(parseOrDefault(weight, user.getWeight()));
					user.setFavFoot(foot);
					user.setFavPosition(position);
					user.setAgeCategory(category);
					// updateUserIntercom reads from GlobalUser.getLoggedUser() instead of this
					// user, and it runs as soon as startObserver returns, not from the success
					// callback.
					onUpdateUserProcess(user);
					updateUserIntercom();
				}
			}
		});
	}

	/**
	 * Returns the parsed number, or fallback when the text is not numeric. For example, "1.75"
	 * gives 1.75 and "abc" gives the stored value.
	 */
	private double parseOrDefault(String text, double fallback){
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/**
	 * A progress overlay covers the request. On success the returned user becomes the logged user
	 * and the screen closes through onBackPressed, while a failure shows the error and keeps the
	 * screen open.
	 */
	private void onUpdateUserProcess(FootbarUser user){

		UpdateUserObserver updateUserObserver = new UpdateUserObserver(user, new UserInterfaceCallback<FootbarUser>() {
			@Override public void onLoadStart() {
				onShowProgressLoad("");
			}

			@Override public void onLoadDone() {
				onHideProgressLoad();
			}

			@Override public void onSuccess(FootbarUser result) {
				GlobalUser.getInstance().setLoggedUser(result);
				onBackPressed();
			}

			@Override public void onFailure(Throwable e) {
				onShowError(e);

			}
		});

		updateUserObserver.startObserver(this);

	}

	/**
	 * Uploads only a non-null file for a logged-in user, so a null from the pickers or from
	 * convertBitmapToFile is skipped without any message. On success the picture is refreshed from
	 * the URL in the returned user. The empty load callbacks mean no progress indicator is shown.
	 */
	private void addUpdateProfileImage(File imageFile) {
		if (imageFile != null && GlobalUser.getInstance().isLogged()){
			UpdateUserProfilePictureObserver updateUserProfilePictureObserver = new UpdateUserProfilePictureObserver(imageFile, new UserInterfaceCallback<FootbarUser>() {
				@Override public void onLoadStart() {

				}

				@Override public void onLoadDone() {

				}

				@Override public void onSuccess(FootbarUser result) {
					GlobalUser.getInstance().setLoggedUser(result);
					if (!TextUtils.isEmpty(result.getProfilePicUrl())) AppImageLoad.getInstance().image(result.getProfilePicUrl(), getProfileImage(), 300, true);
					else getProfileImage().setImageResource(R.drawable.profile_preferences_user);
				}

				@Override public void onFailure(Throwable e) {
					AppDialogs.getInstance().error(getString(R.string.profile_preferences_profile_pic_error)).show();

				}
			});
			updateUserProfilePictureObserver.startObserver(this);
		}
	}

	/**
	 * Decodes the whole image and re-encodes it as JPEG into the cache directory under
	 * "compressed_" plus the file name. It starts at quality 80 and lowers it by 5 until the
	 * output is at most 1,048,576 bytes. An IOException returns the input file.
	 */
	private File compressImageFile(File file) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
			// A file that cannot be decoded is uploaded as it is
			if (bitmap == null) return file;

			File compressedFile = new File(this.getCacheDir(), "compressed_" + file.getName());
			int quality = 80; // Commencer avec une qualité de 80%

			// The qualities tried are 80, 75, down to 5, which is 16 attempts. If none fits the
			// limit, the loop ends and the input file is returned.
			while (quality > 0) {
				// Each attempt truncates and rewrites the same compressed file, so only the last
				// encoding remains.
				FileOutputStream fos = new FileOutputStream(compressedFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
				fos.flush();
				fos.close();

				if (compressedFile.length() <= 1024 * 1024) { // Limite de 1 Mo
					return compressedFile;
				}
				quality -= 5; // Réduire la qualité de 5%
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file; // Retourner le fichier original si la compression échoue
	}

	/**
	 * Sends the first name, position and category to Intercom. Both callbacks are empty, so
	 * neither the result nor an error is acted on.
	 */
	private void updateUserIntercom(){
		UserAttributes userAttributes = new UserAttributes.Builder()
				.withName(GlobalUser.getInstance().getLoggedUser().getFirstName())
				.withCustomAttribute("position", GlobalUser.getInstance().getLoggedUser().getFavPosition())
				.withCustomAttribute("category", GlobalUser.getInstance().getLoggedUser().getAgeCategory())
				.build();

		Intercom.client().updateUser(userAttributes, new IntercomStatusCallback() {
			@Override public void onSuccess() {
			}

			@Override public void onFailure(@NonNull IntercomError intercomError) {
			}
		});
	}

	/**
	 * Gallery codes and camera codes are each handled as one case. From Android 13 the system
	 * intent results are read directly, while below that ImagePicker resolves the picked file from
	 * data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == GALLERY_PICK_REQUEST || requestCode == REQUEST_SELECT_IMAGE) {
			// Image provenant de la galerie
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// Gestion pour Android 13+
				if (data != null) {
					Uri selectedImage = data.getData();

					if (selectedImage != null) {
						String filePath = null;

						// Vérifiez si l'URI est un "content" ou un "file"
						String scheme = selectedImage.getScheme();
						// The content scheme is resolved through the MediaStore DATA column, and
						// the file scheme uses its path directly. Any other scheme leaves filePath
						// null, so nothing is uploaded.
						if ("content".equals(scheme)) {
							// URI de type "content://"
							Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
							if (cursor != null && cursor.moveToFirst()) {
								int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
								filePath = cursor.getString(columnIndex);
								cursor.close();
							}
						} else if ("file".equals(scheme)) {
							// URI de type "file://"
							filePath = selectedImage.getPath();
						}

						if (filePath != null) {
							File originalFile = new File(filePath);
							// The upload goes ahead with either the compressed copy or, when
							// compression gives up, the input file.
							File compressedFile = compressImageFile(originalFile);
							// Utilisez le fichier compressé
							addUpdateProfileImage(compressedFile);
						}
					}
				}
			} else {
				// Gestion pour Android < 13
				addUpdateProfileImage(ImagePicker.Companion.getFile(data));
			}
		} else if (requestCode == CAMERA_PICK_REQUEST || requestCode == REQUEST_IMAGE_CAPTURE) {
			// L'image provient de la caméra
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// Gestion de l'image capturée pour Android 13+
				if (resultCode == RESULT_OK && data != null) {
					// Only an OK result carrying the "data" extra is uploaded, so a cancelled
					// capture does nothing.
					Bundle extras = data.getExtras();
					if (extras != null && extras.containsKey("data")) {
						Bitmap photo = (Bitmap) extras.get("data");

						// Convertir le Bitmap en fichier si nécessaire
						File imageFile = convertBitmapToFile(photo);
						addUpdateProfileImage(imageFile);
					}
				}
			} else {
				// Gestion pour Android < 13
				addUpdateProfileImage(ImagePicker.Companion.getFile(data));
			}
		}
	}

	/**
	 * Writes the bitmap at JPEG quality 100 to a fixed "profile_image.jpg" in the files directory,
	 * replacing any earlier copy. Unlike the gallery path, no size loop follows. An IOException
	 * returns null, which the upload then skips.
	 */
	private File convertBitmapToFile(Bitmap bitmap) {
		File file = new File(this.getFilesDir(), "profile_image.jpg");
		try (OutputStream outputStream = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}

	/**
	 * These accessors return the ButterKnife-bound views, which are null until bind runs in
	 * onCreate.
	 */
	public AppCompatImageView getProfileImage(){
		return profileImage;
	}

	public RadioGroup getProfileGenderGroup(){
		return profileGenderGroup;
	}

	public RadioGroup getProfileHeightGroup(){
		return profileHeightGroup;
	}

	public RadioGroup getProfileWeightGroup(){
		return profileWeightGroup;
	}

	public RadioGroup getProfileFootGroup(){
		return profileFootGroup;
	}

	public AppCompatSpinner getProfilePosition(){
		return profilePosition;
	}

	public AppCompatSpinner getProfileCategory(){
		return profileCategory;
	}

	private AppCompatButton getButtonValidate(){
		return buttonValidate;
	}

}
