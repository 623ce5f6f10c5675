/* Stand-in for the Google Mobile Ads SDK's internal state class zzdc: the fields the adz step agz reads and writes. */
package com.google.android.gms.internal.ads;

final class zzdc {
    long zznu, zznv, zznw, zznx, zzny, zznz, zzoa, zzob, zzoc, zzod, zzoe, zzof, zzoh, zzoi, zzoj, zzok, zzol, zzom, zzon;
    long zzoo, zzop, zzoq, zzor, zzos, zzot, zzou, zzov, zzow, zzox, zzoz, zzpa, zzpb, zzpc, zzpd, zzpe, zzpf, zzpg, zzph;
    long zzpi, zzpj, zzpk, zzpm, zzpn, zzpp, zzpq, zzpr, zzps, zzpu, zzpv, zzpw, zzpy, zzpz, zzqa, zzqb, zzqc, zzqd, zzqe;
    long zzqf, zzqg, zzqh, zzqi, zzqj, zzqk, zzql, zzqm, zzqn, zzqo, zzqp, zzqq, zzqr, zzqs, zzqt, zzqu, zzqv, zzqw, zzqx;
    long zzqy, zzra, zzrb, zzrc, zzrd, zzre, zzrf, zzrh, zzri, zzrj, zzrk, zzrl, zzrm, zzrn, zzro, zzrp, zzrq, zzrr, zzrs;
    long zzrt, zzru, zzrv, zzrw, zzrx, zzry, zzsa, zzsb, zzsc, zzsd, zzse, zzsf, zzsg, zzsh, zzsi, zzsj, zzsk, zzsl, zzsm;
    long zzsn, zzso, zzsp, zzsq, zzsr, zzss, zzst, zzsu, zzsv, zzsw, zzsx, zzsy, zzsz, zzta, zztb, zztc, zztd, zzte, zztf;
    long zztg, zzth, zzti, zztj, zztk, zztl, zztn, zzto, zztp, zztq, zztr, zzts, zztt, zztv, zztw, zztx, zzty, zztz, zzua;
    long zzub, zzuc;}
