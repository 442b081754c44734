/*
 * Implements the zzlb interface by forwarding every call to the zzdy instance passed to the
 * constructor; it keeps no state of its own beyond that reference. Most methods pass their
 * arguments and results straight through under the same name. The five no-argument getters are the
 * exception: zzf calls zza(), and zzg, zzh, zzi and zzj call zzf, zzg, zzh and zzi respectively.
 * Anyone changing either interface must keep this name shift in mind, because the two method sets
 * do not line up by name.
 */
package app.measurement.delegate;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlb;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzlb {
    /**
     * Only reference the delegate holds; every call goes to this object, so it must be non-null
     * before any method is called.
     */
    public final zzdy delegate;

    public MeasurementDelegate(zzdy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final void zzb(String str) {
        delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        delegate.zzc(str);
    }

    @Override
    public final long zzf() {
        // This name does not match: zzf reads the target's zza(), and each getter below likewise
        // calls the target method one letter earlier.
        return this.delegate.zza();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzi();
    }

    @Override
    public final Object zza(int i) {
        return this.delegate.zza(i);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override
    public final List zza(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override
    public final void zzb(zzjl zzjl) {
        this.delegate.zzb(zzjl);
    }

    @Override
    public final Map zza(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        this.delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final void zza(zzjl zzjl) {
        this.delegate.zza(zzjl);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zza(zzjm zzjm) {
        this.delegate.zza(zzjm);
    }
}
