/*
 * Finds each view of a JobListActivity layout by resource id, checks it against its expected class
 * and stores it in the matching activity field, then sets those fields back to null when unbind is
 * called. The construction has to happen after the activity's content view is in place, and unbind
 * may succeed only once per binding object.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brametia.R;
import com.budiyev.android.codescanner.CodeScannerView;

import jr.mg.ls.NativeStrings;

public class JobListActivity_ViewBinding implements Unbinder {
    private JobListActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run or
     * every required lookup below fails.
     */
    public JobListActivity_ViewBinding(JobListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JobListActivity_ViewBinding(JobListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the NativeStrings value only feeds that exception's message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, NativeStrings.getString("yys~"), TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, NativeStrings.getString("yys\u007f"), Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, NativeStrings.getString("y|su"), FrameLayout.class);
        target.scanViewLinear = Utils.findRequiredViewAsType(source, R.id.scan_view, NativeStrings.getString("y~z\u007f"), LinearLayoutCompat.class);
        target.detailsViewLinear = Utils.findRequiredViewAsType(source, R.id.details_view, NativeStrings.getString("y~zx"), LinearLayoutCompat.class);
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, NativeStrings.getString("yy{~"), Button.class);
        target.btnManually = Utils.findRequiredViewAsType(source, R.id.btnManually, NativeStrings.getString("y~zy"), Button.class);
        target.codeScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, NativeStrings.getString("y~zz"), CodeScannerView.class);
    }

    @Override
    public void unbind() {
        // Reading into a local before nulling this.target means a second unbind sees null and
        // throws instead of clearing the fields again.
        JobListActivity target = this.target;
        if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.container = null;
        target.scanViewLinear = null;
        target.detailsViewLinear = null;
        target.btnSkip = null;
        target.btnManually = null;
        target.codeScannerView = null;
    }
}
