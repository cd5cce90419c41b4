/*
 * Validates the installation forms on the device, without any network call, and reports the result
 * to an InstallationView. Each save method hands the form's radio groups or selected values to a
 * Validation overload. The returned string is treated as a pass when it matches a NativeStrings
 * sentinel case-insensitively. Either way the same string goes to the view, through success on a
 * pass and through failure otherwise, so on failure the view receives the validator's message.
 * getLocation starts a FusedLocationService for the view, and activity results are forwarded to
 * the view as success text.
 */
package com.brametia.app.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.FusedLocationService;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.InstallationView;

import jr.mg.ls.NativeStrings;

public class InstallationPresenter extends BasePresenter
{
	private InstallationView installationView;


	public InstallationPresenter(InstallationView installationView) {
		super(installationView);
		this.installationView = installationView;
	}

	public void getLocation(){
		// The service is built with the view. This presenter keeps no reference to it and makes no
		// further calls on it.
		FusedLocationService fusedLocationService = new FusedLocationService(installationView);
	}


    public void saveInstallationFormValues(RadioGroup model, RadioGroup brand, RadioGroup colour, RadioGroup dimensions, RadioGroup length, RadioGroup hubWidth, RadioGroup material, RadioGroup fieldOfView, RadioGroup transparency, RadioGroup utility, RadioGroup customHeight, RadioGroup efficiency, RadioGroup color, RadioGroup lowerRailFinish, RadioGroup lowRailWidth,RadioGroup mesh,RadioGroup hardware,RadioGroup upperStringer,RadioGroup material1,RadioGroup thickness_of_rail,String view_of_field,String eventy,String comments) {
        // Validation is a shared instance from getInstance, not created per call.
        Validation validation = Validation.getInstance();
        // The validator gets the view's activity along with the groups, which it can use for
        // resources.
        String valid = validation.InstallationFormValidation(installationView.getActivity(), model,brand,colour,dimensions,length, hubWidth, material,fieldOfView,transparency,utility,customHeight,efficiency,color,lowerRailFinish,lowRailWidth,mesh,hardware,upperStringer,material1,view_of_field,eventy,comments);
        // Pass and fail are told apart only by this comparison; any other returned string is
        // treated as an error message.
        if (valid.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
            // On a pass the sentinel string itself is passed to success.
            installationView.success(valid);
        } else {
            installationView.failure(valid);
        }
	}

    public void saveInstallationFormValues1(int model, int brand, int colour, int dimensions_wxlxh, int material, int pool_area, int backrest, int toprail_finish, int windscreen, int holes, int tile_holes_threads, int inspection_panel, int fall_rating, int vergetation, int warranty, int licenced_installer, int notes, int utility, int acoustic_function,int view_of_field,String eventy,String comments,String runs,String torque_value_after,String concrete_thickness,String anchor_model,String anchor_type_depth,int flange_height,String plumb_line) {
              Validation validation = Validation.getInstance();
        // This overload takes the selected values as ints and the free-text fields as strings,
        // rather than the RadioGroup views.
        String valid = validation.InstallationFormValidation1(installationView.getActivity(), model, brand, colour, dimensions_wxlxh, material,pool_area,backrest,toprail_finish,windscreen,holes,tile_holes_threads,inspection_panel,fall_rating,vergetation,warranty,licenced_installer,notes,utility,acoustic_function,eventy,comments,runs,torque_value_after,concrete_thickness,anchor_model,anchor_type_depth,flange_height,plumb_line);
        // Uses the same pass test as the RadioGroup form.
        if (valid.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
            installationView.success(valid);
        } else {
            installationView.failure(valid);
        }
    }

    public void saveAfterInstallationFormValues(RadioGroup control_code, RadioGroup panel, RadioGroup displaY, RadioGroup timer, RadioGroup flooring, RadioGroup stair_Boot, RadioGroup fin_sembly, RadioGroup gate_latch, RadioGroup fin_depth, RadioGroup pool_shape, RadioGroup pool_size, RadioGroup coping, RadioGroup seat_type, RadioGroup pool_depth, RadioGroup coast, RadioGroup pavers, RadioGroup winter, RadioGroup debris,RadioGroup fill,RadioGroup discolouration) {
        Validation validation = Validation.getInstance();
        // The after-installation form reuses InstallationFormValidation with radio groups only and
        // no free-text strings.
        String valid = validation.InstallationFormValidation(installationView.getActivity(),control_code,panel,displaY,timer,flooring,stair_Boot,fin_sembly,gate_latch,fin_depth,pool_shape,pool_size,coping,seat_type,pool_depth,coast,pavers,winter,debris,fill);
        // Uses the same sentinel test as the other forms; the view receives the validator's string
        // on both branches.
        if (valid.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
            installationView.success(valid);
        } else {
            installationView.failure(valid);
        }
    }


    // The validation checks 19 groups: discolouration goes in as the odometer value, and the last
    // two parameters are accepted but not passed on to the validation
    public void saveAfterInstallationFormValues1(int control_code,int panel,int displaY,int timer,int flooring,int stair_Boot,int fin_sembly,int gate_latch,int fin_depth,int pool_shape,int pool_size,int coping,int seat_type,int pool_depth,int pool_rhmb,int pavers,int winter,int debris,int fill,int discolouration,boolean integrity,int pool_rhmb_location,int coast,int windScreenClean,int client_tile_cut,int ac_number,String others,int stair_boot_type,int details,String comments,String colour,String cover_lock,String control_panel_fixing,int cover_depth,String replacement_part_required,String fill_and_integrity,String selection,String additionalInfo) {
              Validation validation = Validation.getInstance();
        // The boolean integrity flag is passed just before discolouration, in the order this
        // overload of InstallationFormValidation1 expects.
        String valid = validation.InstallationFormValidation1(installationView.getActivity(),control_code,panel,displaY,timer,flooring,stair_Boot,fin_sembly,gate_latch,fin_depth,pool_shape,pool_size,coping,seat_type,pool_depth,pool_rhmb,pavers,winter,debris,fill,integrity,discolouration,pool_rhmb_location,coast,windScreenClean,client_tile_cut,ac_number,others,stair_boot_type,details,comments,colour,cover_lock,control_panel_fixing,cover_depth,replacement_part_required,fill_and_integrity);
        // Uses the same sentinel test as the other forms.
        if (valid.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
            installationView.success(valid);
        } else {
            installationView.failure(valid);
        }
    }



	/**
	 * <p>To handle the activity result</p>
	 *
	 * @param requestCode Integer value represents request code
	 * @param resultCode  Integer value represents result code
	 * @param data        Intent object obtained the result of sub activities result
	 */
	public void onHandleActivityResultPresenter(int requestCode, int resultCode, Intent data) {
		// Only resultCode is used; requestCode and data are ignored. For example, a resultCode of
		// -1 yields the NativeStrings prefix followed by "-1", and that text is always sent
		// through success, never failure.
		installationView.success(NativeStrings.getString("x\u007fu") + resultCode);
	}

	@Override
	public void onCreatePresenter(Bundle bundle) {

	}


}
