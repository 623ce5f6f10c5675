/*
 * Rewrites dozens of fields of one shared zzbn object through a single fixed sequence of AND, OR,
 * XOR and NOT, where NOT is written as XOR with -1, with no branches or loops. The constructor
 * only stores the zzbn reference. a() then reads and overwrites that object's fields in place, so
 * every result stays in the object and nothing is returned. Many fields act first as inputs and
 * are later reused as scratch or updated by XOR, so the statements must run exactly in the written
 * order. Calling a() a second time starts from the changed state and does not repeat the first
 * result.
 */
package com.google.android.gms.internal.ads;

final class ny implements nq {
    /**
     * This reference is the only state the class holds. The fields are never copied, so every read
     * and write in a() goes straight to the zzbn object passed in, and anyone else holding the
     * same reference sees the changes.
     */
    private final zzbn a;

    ny(zzbn state) {
        // The reference is stored as given. A null argument is not rejected here; it would only
        // show up as a NullPointerException on the first field access inside a().
        this.a = state;
    }

    // Bit-sliced mixing step over the shared state; the byte arrays are not read.
    @Override
    public final void a(byte[] source, byte[] output) {
        // zzkj is changed here only to feed the next line. It is replaced again before any other
        // read, so the XOR with zzny has an effect only through zzmn.
        this.a.zzkj = this.a.zzkj ^ this.a.zzny;
        this.a.zzmn = this.a.zzkj ^ this.a.zzmn;
        // The zzmn value built by these three lines is not written again until it is XORed with
        // zzks much further down. It therefore carries this early result across most of the first
        // half of the method.
        this.a.zzmn = this.a.zzmn | this.a.zzio;
        // These four steps fold zzjm, zzkw and the old zznm and zzlb into zzjx. zzkw must be read
        // here before it is rebuilt from the updated zzjx a few lines later.
        this.a.zznm = this.a.zzjm | this.a.zznm;
        this.a.zznm = this.a.zzkw ^ this.a.zznm;
        this.a.zzlb = this.a.zznm ^ this.a.zzlb;
        // zzjx is updated by XOR here and once more near the end. Every line in between that reads
        // zzjx sees the value produced here.
        this.a.zzjx = this.a.zzlb ^ this.a.zzjx;
        // zzlb is now reused to hold zzjx & zzid. Its earlier value survives only inside the zzjx
        // it was just folded into.
        this.a.zzlb = this.a.zzjx & this.a.zzid;
        this.a.zznm = this.a.zzkf ^ this.a.zzlb;
        this.a.zzkw = this.a.zzjx ^ this.a.zzid;
        this.a.zzkj = this.a.zzkf ^ this.a.zzkw;
        // XOR with -1 flips every bit, so a & (b ^ -1) keeps the bits of a where b is 0. In a
        // 4-bit view, zzkw 1100 with zzjh 1010 gives 1100 & 0101 = 0100. zzjh is only read in this
        // method, so every mask by it in this block uses the same value.
        this.a.zzny = this.a.zzkw & (this.a.zzjh ^ -1);
        this.a.zzny = this.a.zzkj ^ this.a.zzny;
        this.a.zzkq = this.a.zzkw & this.a.zzkf;
        // This keeps the bits of zzjh where zzkw & zzkf was 0. It is the mirror image of the
        // AND-NOT on the line above, with the negation on the other operand.
        this.a.zzkq = (this.a.zzkq ^ -1) & this.a.zzjh;
        this.a.zzkk = this.a.zzid | this.a.zzjx;
        // zzkk first holds zzid | zzjx to feed zzkr and zzna. A few lines on it is overwritten
        // with zzid & ~zzjx, so the OR form is not available after these two steps.
        this.a.zzkr ^= this.a.zzkk;
        this.a.zzna = this.a.zzkr ^ this.a.zzna;
        this.a.zzly ^= this.a.zzjx;
        this.a.zzkr = (this.a.zzly ^ -1) & this.a.zzjh;
        this.a.zzkk = this.a.zzid & (this.a.zzjx ^ -1);
        this.a.zzoc ^= this.a.zzkk;
        this.a.zznc = this.a.zzoc & this.a.zzjh;
        this.a.zznc = this.a.zzkj ^ this.a.zznc;
        // zzid & ~(zzid & ~zzjx) reduces to zzid & zzjx. With zzid 1100 and zzjx 1010, zzkk is
        // 0100 and zzlr becomes 1000. zzlb still holds the same zzid & zzjx at this point, because
        // neither input has changed since zzlb was set.
        this.a.zzlr = this.a.zzid & (this.a.zzkk ^ -1);
        this.a.zzmz = this.a.zzkf & (this.a.zzlr ^ -1);
        this.a.zzmz = this.a.zzlb ^ this.a.zzmz;
        this.a.zzmf ^= this.a.zzlr;
        this.a.zzlz = this.a.zzmf ^ this.a.zzlz;
        this.a.zzmf = this.a.zzkf & (this.a.zzkk ^ -1);
        this.a.zzmf = this.a.zzkk ^ this.a.zzmf;
        this.a.zzmf = this.a.zzmf & this.a.zzjh;
        this.a.zzmf = this.a.zzkj ^ this.a.zzmf;
        this.a.zzlb = this.a.zzkf & this.a.zzkk;
        this.a.zzkr = this.a.zzlb ^ this.a.zzkr;
        this.a.zzlb = this.a.zzkf & (this.a.zzkk ^ -1);
        this.a.zzlb = this.a.zzjx ^ this.a.zzlb;
        this.a.zzlb = this.a.zzjh & (this.a.zzlb ^ -1);
        this.a.zzlb = this.a.zzmz ^ this.a.zzlb;
        this.a.zzmz = this.a.zzjx & (this.a.zzid ^ -1);
        // (zzjx & ~zzid) | zzid equals zzjx | zzid. With zzjx 1010 and zzid 1100, zzmz is 0010 and
        // zzlf becomes 1110, and zzlf is then masked by zzkf and zzjh.
        this.a.zzlf = this.a.zzmz | this.a.zzid;
        this.a.zzlf = this.a.zzkf & this.a.zzlf;
        this.a.zzlf = this.a.zzkw ^ this.a.zzlf;
        this.a.zzlf = this.a.zzjh & this.a.zzlf;
        this.a.zzlf = this.a.zznm ^ this.a.zzlf;
        // zznm is rebuilt here from zzkf & zzmz. Its result feeds zzkq and zzkw before zznm is
        // reused yet again for a different mask of zzmz further on.
        this.a.zznm = this.a.zzkf & this.a.zzmz;
        this.a.zznm = this.a.zzjx ^ this.a.zznm;
        this.a.zzkq = this.a.zznm ^ this.a.zzkq;
        this.a.zzkw = this.a.zzjh & (this.a.zznm ^ -1);
        this.a.zzkw = this.a.zzkj ^ this.a.zzkw;
        this.a.zzkj = this.a.zzkf & this.a.zzmz;
        this.a.zzkj = this.a.zzkj & this.a.zzjh;
        this.a.zzok = this.a.zzmz ^ this.a.zzok;
        this.a.zzll = this.a.zzok & (this.a.zzjh ^ -1);
        this.a.zzll = this.a.zzly ^ this.a.zzll;
        this.a.zzok = this.a.zzjh | this.a.zzok;
        this.a.zzok = this.a.zzoc ^ this.a.zzok;
        this.a.zzly = this.a.zzkf & this.a.zzmz;
        this.a.zzly = this.a.zzkk ^ this.a.zzly;
        this.a.zzly = this.a.zzjh | this.a.zzly;
        this.a.zzly = this.a.zznm ^ this.a.zzly;
        this.a.zznm = this.a.zzkf & (this.a.zzmz ^ -1);
        this.a.zznm = this.a.zzmz ^ this.a.zznm;
        this.a.zznm = this.a.zznm & this.a.zzjh;
        this.a.zznm = this.a.zzjx ^ this.a.zznm;
        this.a.zzmz = this.a.zzkf & this.a.zzmz;
        this.a.zzmz = this.a.zzid ^ this.a.zzmz;
        this.a.zzmz = this.a.zzjh | this.a.zzmz;
        this.a.zzmz = this.a.zzoc ^ this.a.zzmz;
        this.a.zzoc = this.a.zzkf & this.a.zzjx;
        this.a.zzoc = this.a.zzlr ^ this.a.zzoc;
        this.a.zzkj = this.a.zzoc ^ this.a.zzkj;
        // From here the chain gathers zziw, zzjm, zzki, zzje and others through zzol and zzoh into
        // zzjp. zzoc keeps zziw & zzjm because later steps mask it again by zzje.
        this.a.zzoc = this.a.zziw & this.a.zzjm;
        this.a.zzol = this.a.zzoc ^ this.a.zzol;
        this.a.zzol = this.a.zzki & this.a.zzol;
        this.a.zzol = this.a.zzls ^ this.a.zzol;
        this.a.zzng = this.a.zzol ^ this.a.zzng;
        this.a.zzol = this.a.zzoc & (this.a.zzje ^ -1);
        this.a.zzol = this.a.zzmg ^ this.a.zzol;
        this.a.zzol = this.a.zzki & (this.a.zzol ^ -1);
        this.a.zzol = this.a.zzml ^ this.a.zzol;
        this.a.zzol = this.a.zzig | this.a.zzol;
        this.a.zzol = this.a.zznx ^ this.a.zzol;
        this.a.zzoh = this.a.zzol ^ this.a.zzoh;
        // zzjp is written only here, so the long run of masks that follows all reads this one
        // updated value. Moving any of those masks above this line would change its input.
        this.a.zzjp = this.a.zzoh ^ this.a.zzjp;
        this.a.zzlz = this.a.zzjp & (this.a.zzlz ^ -1);
        this.a.zzlz = this.a.zzly ^ this.a.zzlz;
        this.a.zzlz = this.a.zzlz & this.a.zzkn;
        this.a.zzkr = this.a.zzjp & (this.a.zzkr ^ -1);
        this.a.zzkr = this.a.zzkq ^ this.a.zzkr;
        this.a.zzkq = this.a.zzie | this.a.zzjp;
        this.a.zzkq = this.a.zzmr ^ this.a.zzkq;
        this.a.zzkq = this.a.zzir | this.a.zzkq;
        this.a.zzly = this.a.zzjp & this.a.zzkl;
        this.a.zzly = this.a.zzie ^ this.a.zzly;
        this.a.zzly = this.a.zzir | this.a.zzly;
        this.a.zzie = this.a.zzns & (this.a.zzjp ^ -1);
        this.a.zzie = this.a.zzlc ^ this.a.zzie;
        this.a.zzly = this.a.zzie ^ this.a.zzly;
        this.a.zzly = this.a.zzly & (this.a.zzij ^ -1);
        // Each following field is gated by zzjp in place: X | zzjp forces bits where zzjp is 1,
        // and X & ~zzjp clears them. For example, zzlt 0110 with zzjp 0011 becomes 0100.
        this.a.zzmb = this.a.zzmb | this.a.zzjp;
        this.a.zzmb = this.a.zzjz ^ this.a.zzmb;
        this.a.zzmb = this.a.zzir | this.a.zzmb;
        this.a.zzlb = this.a.zzjp & this.a.zzlb;
        this.a.zzlb = this.a.zzok ^ this.a.zzlb;
        this.a.zzlt = this.a.zzlt & (this.a.zzjp ^ -1);
        this.a.zzlt = this.a.zzlc ^ this.a.zzlt;
        this.a.zzkz = this.a.zzlt ^ this.a.zzkz;
        this.a.zzmp = this.a.zzmp & (this.a.zzjp ^ -1);
        this.a.zzmp = this.a.zzjh ^ this.a.zzmp;
        this.a.zzmp = this.a.zzmp & (this.a.zzir ^ -1);
        this.a.zzks = this.a.zzks & (this.a.zzjp ^ -1);
        this.a.zzks = this.a.zzir | this.a.zzks;
        this.a.zzna = this.a.zzjp & (this.a.zzna ^ -1);
        this.a.zzna = this.a.zzkj ^ this.a.zzna;
        this.a.zzna = this.a.zzkn & (this.a.zzna ^ -1);
        this.a.zzna = this.a.zzkr ^ this.a.zzna;
        // zzkm is written only here. Every later group that masks by zzkm reads this same value.
        this.a.zzkm = this.a.zzna ^ this.a.zzkm;
        this.a.zzlg = this.a.zzlg ^ this.a.zzjp;
        this.a.zznr = this.a.zzlg ^ this.a.zznr;
        this.a.zznm = this.a.zzjp & (this.a.zznm ^ -1);
        this.a.zznm = this.a.zzkw ^ this.a.zznm;
        this.a.zzlz = this.a.zznm ^ this.a.zzlz;
        this.a.zzim = this.a.zzlz ^ this.a.zzim;
        this.a.zzms = this.a.zzms & (this.a.zzjp ^ -1);
        this.a.zzms = this.a.zzmr ^ this.a.zzms;
        this.a.zzkq = this.a.zzms ^ this.a.zzkq;
        this.a.zzkq = this.a.zzkq & (this.a.zzij ^ -1);
        this.a.zzkq = this.a.zznr ^ this.a.zzkq;
        this.a.zzlv = this.a.zzkq ^ this.a.zzlv;
        this.a.zzkq = this.a.zznh | this.a.zzlv;
        this.a.zznc = this.a.zzjp & this.a.zznc;
        this.a.zznc = this.a.zzmf ^ this.a.zznc;
        this.a.zznc = this.a.zzkn & (this.a.zznc ^ -1);
        this.a.zzkt = this.a.zzjp & this.a.zzkt;
        this.a.zzkt = this.a.zzir | this.a.zzkt;
        this.a.zzll = this.a.zzjp & (this.a.zzll ^ -1);
        this.a.zzll = this.a.zzlf ^ this.a.zzll;
        this.a.zzll = this.a.zzkn & this.a.zzll;
        this.a.zzll = this.a.zzlb ^ this.a.zzll;
        this.a.zzmu = this.a.zzll ^ this.a.zzmu;
        this.a.zzmz = this.a.zzjp & (this.a.zzmz ^ -1);
        this.a.zzmz = this.a.zzny ^ this.a.zzmz;
        this.a.zznc = this.a.zzmz ^ this.a.zznc;
        // zzio has not changed since the first OR into zzmn, so both uses see the same value. It
        // is reassigned only much later.
        this.a.zznc = this.a.zznc ^ this.a.zzio;
        this.a.zznf = this.a.zznf & (this.a.zzjp ^ -1);
        this.a.zznf = this.a.zzjh ^ this.a.zznf;
        this.a.zzmp = this.a.zznf ^ this.a.zzmp;
        this.a.zzmp = this.a.zzij | this.a.zzmp;
        this.a.zzmp = this.a.zzkz ^ this.a.zzmp;
        // zzjg is written only here. It becomes one of the three fixed inputs of the group that
        // starts after zzjo is updated.
        this.a.zzjg = this.a.zzmp ^ this.a.zzjg;
        // zzmp and zzkz both start from zzkm | zzjg. XOR with zzjg then turns zzkz into zzkm &
        // ~zzjg; for example, zzkm 1100 and zzjg 1010 give 1110 ^ 1010 = 0100.
        this.a.zzmp = this.a.zzkm | this.a.zzjg;
        this.a.zzkz = this.a.zzkm | this.a.zzjg;
        this.a.zzkz = this.a.zzjg ^ this.a.zzkz;
        // Three fields receive the same zzjg & ~zzkm. Each is later combined with different terms,
        // so they are equal only at this point.
        this.a.zznf = this.a.zzjg & (this.a.zzkm ^ -1);
        this.a.zzmz = this.a.zzjg & (this.a.zzkm ^ -1);
        this.a.zzny = this.a.zzjg & (this.a.zzkm ^ -1);
        this.a.zzld = this.a.zzld | this.a.zzjp;
        this.a.zzld = this.a.zzns ^ this.a.zzld;
        this.a.zzmb = this.a.zzld ^ this.a.zzmb;
        this.a.zzkh = this.a.zzkh | this.a.zzjp;
        this.a.zzkt = this.a.zzkh ^ this.a.zzkt;
        this.a.zzkt = this.a.zzij | this.a.zzkt;
        this.a.zzkt = this.a.zzmb ^ this.a.zzkt;
        this.a.zzkg = this.a.zzkt ^ this.a.zzkg;
        // zzkg is written on the line above and nowhere else. This mask by zzjq is later folded
        // into the zzkt chain once zzji is known.
        this.a.zzkt = this.a.zzkg & (this.a.zzjq ^ -1);
        this.a.zzmj = this.a.zzmj | this.a.zzjp;
        this.a.zzmj = this.a.zzjz ^ this.a.zzmj;
        this.a.zzks = this.a.zzmj ^ this.a.zzks;
        this.a.zzly = this.a.zzks ^ this.a.zzly;
        this.a.zzkc = this.a.zzly ^ this.a.zzkc;
        // zzly was folded into zzkc on the previous line and is now reused to hold zzmu & ~zzkc.
        // This value is kept until the much later XOR with zzmm.
        this.a.zzly = this.a.zzmu & (this.a.zzkc ^ -1);
        this.a.zzks = this.a.zzoc & (this.a.zzje ^ -1);
        this.a.zzks = this.a.zzki & this.a.zzks;
        this.a.zzoc = this.a.zzoc & (this.a.zzje ^ -1);
        this.a.zzoc = this.a.zzlw ^ this.a.zzoc;
        this.a.zzks = this.a.zzoc ^ this.a.zzks;
        this.a.zzks = this.a.zzig | this.a.zzks;
        this.a.zzks = this.a.zzoj ^ this.a.zzks;
        this.a.zzmn = this.a.zzks ^ this.a.zzmn;
        // zzjb is written only here and drives the whole group of masks with zzif, zznw, zzni,
        // zzjj and zzit that follows.
        this.a.zzjb = this.a.zzmn ^ this.a.zzjb;
        this.a.zzmn = this.a.zzni | this.a.zzjb;
        // zzif is read at its old value throughout this group. It is updated only much later, by
        // XOR with zzlz.
        this.a.zzks = this.a.zzif | this.a.zzjb;
        this.a.zzoj = this.a.zzks & (this.a.zznw ^ -1);
        this.a.zzoc = this.a.zzni | this.a.zzks;
        this.a.zzlw = this.a.zzks & (this.a.zznw ^ -1);
        this.a.zzmj = this.a.zzks & (this.a.zzif ^ -1);
        this.a.zzjz = this.a.zznw | this.a.zzks;
        this.a.zzmb = this.a.zzjb ^ this.a.zzif;
        this.a.zzkh = this.a.zznw | this.a.zzmb;
        this.a.zzkh = this.a.zzjb ^ this.a.zzkh;
        this.a.zzld = this.a.zzmb & (this.a.zzni ^ -1);
        this.a.zzmm = this.a.zzmb ^ this.a.zzmm;
        this.a.zzmm = this.a.zzmm & (this.a.zzni ^ -1);
        this.a.zzmm = this.a.zzkh ^ this.a.zzmm;
        // zznw | zzmb XORed with zzmb equals zznw & ~zzmb. With zznw 1010 and zzmb 0110, the OR is
        // 1110 and the XOR gives 1000.
        this.a.zzkh = this.a.zznw | this.a.zzmb;
        this.a.zzkh = this.a.zzmb ^ this.a.zzkh;
        this.a.zzoc = this.a.zzkh ^ this.a.zzoc;
        this.a.zzoc = this.a.zzjj | this.a.zzoc;
        this.a.zzoc = this.a.zzmm ^ this.a.zzoc;
        this.a.zzoc = this.a.zzoc & (this.a.zzjr ^ -1);
        this.a.zzmm = this.a.zzmb ^ this.a.zznw;
        this.a.zzkh = this.a.zzit & this.a.zzjb;
        this.a.zzns = this.a.zzjb ^ this.a.zzjj;
        this.a.zzll = this.a.zzns ^ this.a.zzit;
        this.a.zzlb = this.a.zzjj | this.a.zzjb;
        this.a.zzlf = this.a.zzit & (this.a.zzlb ^ -1);
        this.a.zzob = this.a.zzlf ^ this.a.zzob;
        this.a.zzob = this.a.zzil & (this.a.zzob ^ -1);
        this.a.zzlb = this.a.zzit & (this.a.zzlb ^ -1);
        this.a.zzlf = this.a.zzjb & (this.a.zzif ^ -1);
        this.a.zzmf = this.a.zzlf & (this.a.zznw ^ -1);
        this.a.zzmf = this.a.zzmj ^ this.a.zzmf;
        this.a.zzmf = this.a.zzni | this.a.zzmf;
        this.a.zzlw = this.a.zzlf ^ this.a.zzlw;
        this.a.zzlw = this.a.zzlw & (this.a.zzni ^ -1);
        this.a.zznr = this.a.zzlf & (this.a.zznw ^ -1);
        this.a.zznr = this.a.zzjb ^ this.a.zznr;
        this.a.zzmf = this.a.zznr ^ this.a.zzmf;
        this.a.zzlf = this.a.zzlf & (this.a.zznw ^ -1);
        this.a.zzlf = this.a.zzmb ^ this.a.zzlf;
        this.a.zzma = this.a.zzlf ^ this.a.zzma;
        this.a.zzma = this.a.zzma & (this.a.zzjj ^ -1);
        this.a.zzma = this.a.zzmf ^ this.a.zzma;
        this.a.zzma = this.a.zzma | this.a.zzjr;
        this.a.zzmf = this.a.zzjb & this.a.zzif;
        // zzif & ~(zzjb & zzif) reduces to zzif & ~zzjb. The same mask is computed again into zzld
        // further on.
        this.a.zzlf = this.a.zzif & (this.a.zzmf ^ -1);
        // zzmb and zzmj start from the same zznw | zzlf. From here on they are specialised
        // separately, one masked by zzni and the other XORed into zzmn.
        this.a.zzmb = this.a.zznw | this.a.zzlf;
        this.a.zzmb = this.a.zzmj ^ this.a.zzmb;
        this.a.zzmb = this.a.zzmb & (this.a.zzni ^ -1);
        this.a.zzmj = this.a.zznw | this.a.zzlf;
        this.a.zzmn = this.a.zzmj ^ this.a.zzmn;
        this.a.zzmn = this.a.zzmn & (this.a.zzjj ^ -1);
        this.a.zzmj = this.a.zzni | this.a.zzmj;
        this.a.zzmj = this.a.zzmm ^ this.a.zzmj;
        this.a.zzjz = this.a.zzlf ^ this.a.zzjz;
        this.a.zzld = this.a.zzjz ^ this.a.zzld;
        this.a.zzld = this.a.zzld & (this.a.zzjj ^ -1);
        this.a.zzjz = this.a.zzjz & (this.a.zzni ^ -1);
        this.a.zzjz = this.a.zzjb ^ this.a.zzjz;
        this.a.zzld = this.a.zzjz ^ this.a.zzld;
        this.a.zzld = this.a.zzjr | this.a.zzld;
        this.a.zzjz = this.a.zzmf & (this.a.zznw ^ -1);
        this.a.zzjz = this.a.zzmf ^ this.a.zzjz;
        this.a.zzjz = this.a.zzjz & (this.a.zzni ^ -1);
        this.a.zzoj = this.a.zzmf ^ this.a.zzoj;
        this.a.zzoj = this.a.zzoj ^ this.a.zzni;
        this.a.zzlf = this.a.zznw | this.a.zzmf;
        this.a.zzlf = this.a.zzks ^ this.a.zzlf;
        this.a.zzlw = this.a.zzlf ^ this.a.zzlw;
        this.a.zzmf = this.a.zzmf & (this.a.zznw ^ -1);
        this.a.zzmf = this.a.zzjb ^ this.a.zzmf;
        this.a.zzjz = this.a.zzmf ^ this.a.zzjz;
        this.a.zzjz = this.a.zzjz & (this.a.zzjj ^ -1);
        this.a.zzjz = this.a.zzoj ^ this.a.zzjz;
        this.a.zzld = this.a.zzjz ^ this.a.zzld;
        // zziw is written only here. Earlier lines read its old value, and the masks after the
        // zzla update read this new one.
        this.a.zziw = this.a.zzld ^ this.a.zziw;
        this.a.zzld = this.a.zzif & (this.a.zzjb ^ -1);
        this.a.zzmd ^= this.a.zzld;
        this.a.zzmy = this.a.zzmd ^ this.a.zzmy;
        this.a.zzmy = this.a.zzjj | this.a.zzmy;
        this.a.zzmy = this.a.zzlw ^ this.a.zzmy;
        this.a.zzma = this.a.zzmy ^ this.a.zzma;
        // zzlo is written only here. It later gates the zzko-driven group and the final group that
        // is built around zzmo.
        this.a.zzlo = this.a.zzma ^ this.a.zzlo;
        // Five fields start from zzlo | zzlv, and two start from zzlv & ~zzlo. Several of them are
        // held untouched until the final group near the end of the method, so later edits must
        // keep these values intact.
        this.a.zzma = this.a.zzlo | this.a.zzlv;
        this.a.zzmy = this.a.zzlv & (this.a.zzlo ^ -1);
        this.a.zzlw = this.a.zzlo | this.a.zzlv;
        this.a.zzjz = this.a.zznh & this.a.zzlw;
        this.a.zzjz = this.a.zzmy ^ this.a.zzjz;
        this.a.zzjz = this.a.zzim | this.a.zzjz;
        this.a.zzlw = this.a.zzlw & (this.a.zzim ^ -1);
        this.a.zzoj = this.a.zzlv & (this.a.zzlo ^ -1);
        this.a.zzmf = this.a.zzlo | this.a.zzlv;
        this.a.zzlf = this.a.zzlo | this.a.zzlv;
        this.a.zzks = this.a.zzlo | this.a.zzlv;
        // zzlv ^ (zzlo | zzlv) equals zzlo & ~zzlv. For example, zzlo 1100 and zzlv 1010 give 1110
        // ^ 1010 = 0100.
        this.a.zzks = this.a.zzlv ^ this.a.zzks;
        this.a.zzmb = this.a.zzmd ^ this.a.zzmb;
        this.a.zzmb = this.a.zzmb ^ this.a.zzjj;
        this.a.zzoc = this.a.zzmb ^ this.a.zzoc;
        // zzjo is written only here. From this point until the XOR into zzlt, each derived value
        // is a mask of zzjo, zzjg and zzkm, and all three of those are now fixed.
        this.a.zzjo ^= this.a.zzoc;
        this.a.zzoc = this.a.zzjo ^ this.a.zzjg;
        this.a.zzmz = this.a.zzoc ^ this.a.zzmz;
        this.a.zzmb = this.a.zzoc & (this.a.zzkm ^ -1);
        this.a.zzmb = this.a.zzjo ^ this.a.zzmb;
        this.a.zzmd = this.a.zzoc ^ this.a.zzkm;
        this.a.zzmm = this.a.zzjo & this.a.zzjg;
        this.a.zzmp = this.a.zzmm ^ this.a.zzmp;
        this.a.zzmm = this.a.zzjg & (this.a.zzjo ^ -1);
        // zzjg & ~(zzjg & ~zzjo) reduces to zzjg & zzjo. With zzjg 1100 and zzjo 1010, zzmm is
        // 0100 and zznr becomes 1000.
        this.a.zznr = this.a.zzjg & (this.a.zzmm ^ -1);
        this.a.zzms = this.a.zzmm & (this.a.zzkm ^ -1);
        this.a.zzms = this.a.zzjg ^ this.a.zzms;
        this.a.zzmr = this.a.zzmm ^ this.a.zzkm;
        this.a.zzlz = this.a.zzmm & (this.a.zzkm ^ -1);
        this.a.zzlz = this.a.zzjo ^ this.a.zzlz;
        this.a.zznm = this.a.zzjo & (this.a.zzjg ^ -1);
        this.a.zznf = this.a.zznm ^ this.a.zznf;
        this.a.zzkw = this.a.zzkm | this.a.zznm;
        this.a.zzkw = this.a.zznm ^ this.a.zzkw;
        this.a.zzlg = this.a.zzkm | this.a.zznm;
        this.a.zzna = this.a.zznm & (this.a.zzkm ^ -1);
        // zzjg | (zzjo & ~zzjg) equals zzjg | zzjo. zzkj receives the same value a few lines on.
        this.a.zznm = this.a.zzjg | this.a.zznm;
        this.a.zzkr = this.a.zznm & (this.a.zzkm ^ -1);
        this.a.zznm = this.a.zznm & (this.a.zzkm ^ -1);
        this.a.zznm = this.a.zznr ^ this.a.zznm;
        this.a.zzkj = this.a.zzjg | this.a.zzjo;
        this.a.zzkr = this.a.zzkj ^ this.a.zzkr;
        this.a.zzlt = this.a.zzkm | this.a.zzkj;
        this.a.zzlt = this.a.zzoc ^ this.a.zzlt;
        this.a.zzld = this.a.zzld & (this.a.zzni ^ -1);
        this.a.zzmn = this.a.zzld ^ this.a.zzmn;
        this.a.zzmn = this.a.zzjr | this.a.zzmn;
        this.a.zzld = this.a.zzjj | this.a.zzld;
        this.a.zzld = this.a.zzmj ^ this.a.zzld;
        this.a.zzmn = this.a.zzld ^ this.a.zzmn;
        // zzis is updated here by XOR. It is then used only as a mask, in the zzik group.
        this.a.zzis = this.a.zzmn ^ this.a.zzis;
        this.a.zzmn = this.a.zzjb & this.a.zzjj;
        this.a.zzkh = this.a.zzmn ^ this.a.zzkh;
        this.a.zzmn = this.a.zzit & this.a.zzmn;
        this.a.zzld = this.a.zzjj & (this.a.zzjb ^ -1);
        this.a.zzmj = this.a.zzld | this.a.zzid;
        this.a.zzmj = this.a.zzkh ^ this.a.zzmj;
        this.a.zzmj = this.a.zzil & (this.a.zzmj ^ -1);
        this.a.zzkh = this.a.zzjj & (this.a.zzld ^ -1);
        this.a.zzlc = this.a.zzkh & (this.a.zzid ^ -1);
        this.a.zzok = this.a.zzit & (this.a.zzkh ^ -1);
        this.a.zzok = this.a.zzjb ^ this.a.zzok;
        this.a.zzkh = this.a.zzid | this.a.zzkh;
        this.a.zzkh = this.a.zzjb ^ this.a.zzkh;
        this.a.zzkh = this.a.zzil & (this.a.zzkh ^ -1);
        this.a.zzie = this.a.zzit & this.a.zzld;
        this.a.zzmc = this.a.zzld ^ this.a.zzmc;
        this.a.zzmc = this.a.zzmc | this.a.zzid;
        this.a.zzmc = this.a.zzok ^ this.a.zzmc;
        this.a.zzok = this.a.zzit & this.a.zzld;
        this.a.zzmn = this.a.zzld ^ this.a.zzmn;
        // zzoh holds zzjb & ~zzjj. OR-ing in zzjj further down turns it into zzjj | zzjb before it
        // feeds zzlb, zzld and the final zzoh chain.
        this.a.zzoh = this.a.zzjb & (this.a.zzjj ^ -1);
        this.a.zzol = this.a.zzit & this.a.zzoh;
        this.a.zzol = this.a.zzld ^ this.a.zzol;
        this.a.zzld = this.a.zzol | this.a.zzid;
        this.a.zzld = this.a.zzku ^ this.a.zzld;
        this.a.zzol = this.a.zzol | this.a.zzid;
        this.a.zzol = this.a.zzmn ^ this.a.zzol;
        this.a.zzmj = this.a.zzol ^ this.a.zzmj;
        this.a.zzmj = this.a.zzmj & (this.a.zzkn ^ -1);
        this.a.zzok = this.a.zzoh ^ this.a.zzok;
        this.a.zzlb = this.a.zzoh ^ this.a.zzlb;
        this.a.zzol = this.a.zzid | this.a.zzlb;
        this.a.zzol = this.a.zzll ^ this.a.zzol;
        this.a.zzkh = this.a.zzol ^ this.a.zzkh;
        this.a.zzlc = this.a.zzlb ^ this.a.zzlc;
        this.a.zzlc = this.a.zzil & (this.a.zzlc ^ -1);
        this.a.zzlc = this.a.zzmc ^ this.a.zzlc;
        this.a.zzlb = this.a.zzil & this.a.zzlb;
        this.a.zzlb = this.a.zzky ^ this.a.zzlb;
        this.a.zzlb = this.a.zzkn | this.a.zzlb;
        this.a.zzlb = this.a.zzlc ^ this.a.zzlb;
        // zzjs receives its only update here, and it is not read again in this method.
        this.a.zzjs = this.a.zzlb ^ this.a.zzjs;
        this.a.zzoh = this.a.zzjj | this.a.zzoh;
        this.a.zzlb = this.a.zzoh & (this.a.zzid ^ -1);
        this.a.zzlb = this.a.zzok ^ this.a.zzlb;
        this.a.zzlb = this.a.zzil & (this.a.zzlb ^ -1);
        this.a.zzlb = this.a.zzld ^ this.a.zzlb;
        this.a.zzlb = this.a.zzkn & (this.a.zzlb ^ -1);
        this.a.zzlb = this.a.zzkh ^ this.a.zzlb;
        // zzji is written only here. The next block derives masks of zzkg, zzji, zzjq and zzkm,
        // and zzjq is never written in this method.
        this.a.zzji = this.a.zzlb ^ this.a.zzji;
        this.a.zzlb = this.a.zzkg & this.a.zzji;
        this.a.zzld = this.a.zzji ^ this.a.zzjq;
        this.a.zzlb = this.a.zzld ^ this.a.zzlb;
        this.a.zzok = this.a.zzkg & (this.a.zzld ^ -1);
        this.a.zzok = this.a.zzji ^ this.a.zzok;
        // zzkg & ~zzji is computed five times in this block, into zzlc, zzky, zzlr, zzod and zzli.
        // Each copy is then combined with a different term.
        this.a.zzlc = this.a.zzkg & (this.a.zzji ^ -1);
        this.a.zzky = this.a.zzkg & (this.a.zzji ^ -1);
        this.a.zzmc = this.a.zzji & (this.a.zzkm ^ -1);
        // zzji & ~(zzji & ~zzkm) reduces to zzji & zzkm, so zzol and zzmn hold the same value
        // here.
        this.a.zzol = this.a.zzji & (this.a.zzmc ^ -1);
        this.a.zzmn = this.a.zzkm & this.a.zzji;
        this.a.zzku = this.a.zzji & (this.a.zzjq ^ -1);
        this.a.zznx = this.a.zzkg & this.a.zzku;
        this.a.zzml = this.a.zzkg & this.a.zzku;
        this.a.zzmg = this.a.zzku | this.a.zzjq;
        this.a.zzls = this.a.zzkg & this.a.zzmg;
        this.a.zzls = this.a.zzku ^ this.a.zzls;
        this.a.zzmg = this.a.zzkg & this.a.zzmg;
        this.a.zzlr = this.a.zzjq & this.a.zzji;
        this.a.zznx = this.a.zzlr ^ this.a.zznx;
        this.a.zzkk = this.a.zzkg & this.a.zzlr;
        this.a.zzky = this.a.zzlr ^ this.a.zzky;
        this.a.zzlr = this.a.zzkg & (this.a.zzji ^ -1);
        this.a.zzlr = this.a.zzld ^ this.a.zzlr;
        this.a.zzkx = this.a.zzkm & (this.a.zzji ^ -1);
        this.a.zzjf = this.a.zzji | this.a.zzkx;
        this.a.zznt = this.a.zzjq & (this.a.zzji ^ -1);
        this.a.zzlh = this.a.zzkg & this.a.zznt;
        this.a.zzlh = this.a.zzld ^ this.a.zzlh;
        this.a.zzmq = this.a.zzkg & this.a.zznt;
        // zzjq & ~(zzjq & ~zzji) reduces to zzjq & zzji. This is the value zzlr held before it was
        // overwritten a few lines above.
        this.a.zzlp = this.a.zzjq & (this.a.zznt ^ -1);
        this.a.zzkt = this.a.zzlp ^ this.a.zzkt;
        this.a.zznv = this.a.zzkg & (this.a.zzlp ^ -1);
        this.a.zznv = this.a.zzjq ^ this.a.zznv;
        this.a.zzkk = this.a.zzlp ^ this.a.zzkk;
        this.a.zznt = this.a.zzkg & this.a.zznt;
        this.a.zznt = this.a.zzjq ^ this.a.zznt;
        this.a.zzmi = this.a.zzkm ^ this.a.zzji;
        this.a.zzod = this.a.zzkg & (this.a.zzji ^ -1);
        this.a.zzod = this.a.zzji ^ this.a.zzod;
        this.a.zzli = this.a.zzji | this.a.zzjq;
        this.a.zzlc = this.a.zzli ^ this.a.zzlc;
        this.a.zzom = this.a.zzkg & (this.a.zzli ^ -1);
        this.a.zzom = this.a.zzld ^ this.a.zzom;
        this.a.zzmq = this.a.zzli ^ this.a.zzmq;
        this.a.zzml = this.a.zzli ^ this.a.zzml;
        this.a.zzli = this.a.zzkg & (this.a.zzji ^ -1);
        this.a.zzli = this.a.zzjq ^ this.a.zzli;
        this.a.zzld = this.a.zzit & this.a.zzoh;
        this.a.zzld = this.a.zzid & this.a.zzld;
        this.a.zzld = this.a.zzll ^ this.a.zzld;
        this.a.zznl = this.a.zzld ^ this.a.zznl;
        this.a.zzmj = this.a.zznl ^ this.a.zzmj;
        this.a.zzlj = this.a.zzmj ^ this.a.zzlj;
        this.a.zzoh = this.a.zzit & this.a.zzoh;
        this.a.zzoh = this.a.zzns ^ this.a.zzoh;
        this.a.zzoh = this.a.zzoh | this.a.zzid;
        this.a.zzoh = this.a.zzie ^ this.a.zzoh;
        this.a.zzob = this.a.zzoh ^ this.a.zzob;
        this.a.zzob = this.a.zzkn | this.a.zzob;
        this.a.zzob = this.a.zzkh ^ this.a.zzob;
        this.a.zzob = this.a.zzob ^ this.a.zzje;
        this.a.zzlk = this.a.zzlk & (this.a.zzjm ^ -1);
        this.a.zzlk = this.a.zznj ^ this.a.zzlk;
        this.a.zzlk = this.a.zzju & (this.a.zzlk ^ -1);
        this.a.zzlk = this.a.zzla ^ this.a.zzlk;
        // This is the first of two XOR updates to zzix. The masks with zzih and zzjn that follow
        // read this intermediate value.
        this.a.zzix = this.a.zzlk ^ this.a.zzix;
        this.a.zzlk = this.a.zzix & this.a.zzih;
        // zzih & ~(zzix & zzih) reduces to zzih & ~zzix. For example, zzix 1010 and zzih 1100 give
        // zzlk 1000 and zzla 0100.
        this.a.zzla = this.a.zzih & (this.a.zzlk ^ -1);
        this.a.zzju = this.a.zzjn & this.a.zzlk;
        this.a.zzju = this.a.zzlk ^ this.a.zzju;
        this.a.zznj = this.a.zzjn & (this.a.zzlk ^ -1);
        this.a.zznj = this.a.zzlk ^ this.a.zznj;
        this.a.zznj = this.a.zzip & this.a.zznj;
        this.a.zzkh = this.a.zzjn & (this.a.zzlk ^ -1);
        this.a.zzkh = this.a.zzla ^ this.a.zzkh;
        this.a.zzkh = this.a.zzip & (this.a.zzkh ^ -1);
        this.a.zzla = this.a.zzjn & (this.a.zzlk ^ -1);
        this.a.zzoh = this.a.zzjn & this.a.zzlk;
        this.a.zzlk = this.a.zzjn & (this.a.zzlk ^ -1);
        this.a.zzie = this.a.zzix ^ this.a.zzih;
        this.a.zzns = this.a.zzip & (this.a.zzie ^ -1);
        this.a.zzns = this.a.zzju ^ this.a.zzns;
        this.a.zzns = this.a.zzmv | this.a.zzns;
        this.a.zzoh = this.a.zzie ^ this.a.zzoh;
        this.a.zznj = this.a.zzoh ^ this.a.zznj;
        this.a.zzoh = this.a.zzip & (this.a.zzie ^ -1);
        this.a.zzju = this.a.zzjn & this.a.zzie;
        this.a.zzju = this.a.zzih ^ this.a.zzju;
        this.a.zzkh = this.a.zzju ^ this.a.zzkh;
        this.a.zzju = this.a.zzjn & this.a.zzie;
        this.a.zzju = this.a.zzix ^ this.a.zzju;
        this.a.zzmj = this.a.zzip & (this.a.zzju ^ -1);
        this.a.zzmj = this.a.zzix ^ this.a.zzmj;
        this.a.zzmj = this.a.zzmj & (this.a.zzmv ^ -1);
        this.a.zznl = this.a.zzip & (this.a.zzju ^ -1);
        this.a.zznl = this.a.zzla ^ this.a.zznl;
        this.a.zznl = this.a.zzmv | this.a.zznl;
        this.a.zznl = this.a.zznj ^ this.a.zznl;
        this.a.zznj = this.a.zzix | this.a.zzih;
        this.a.zzla = this.a.zzjn & this.a.zznj;
        this.a.zzla = this.a.zzih ^ this.a.zzla;
        this.a.zzla = this.a.zzip | this.a.zzla;
        this.a.zzla = this.a.zzju ^ this.a.zzla;
        this.a.zzns = this.a.zzla ^ this.a.zzns;
        // zzla must take zzmx & zzns before the next line overwrites zzns with zzns | zzmx. If the
        // two lines were swapped, zzla would simply equal zzmx.
        this.a.zzla = this.a.zzmx & this.a.zzns;
        this.a.zzns = this.a.zzns | this.a.zzmx;
        this.a.zzju = this.a.zzjn & (this.a.zznj ^ -1);
        this.a.zzju = this.a.zzie ^ this.a.zzju;
        this.a.zzoh = this.a.zzju ^ this.a.zzoh;
        this.a.zzoh = this.a.zzoh & (this.a.zzmv ^ -1);
        this.a.zzoh = this.a.zzkh ^ this.a.zzoh;
        // zzoh is split by zzmx here and again later, as zzoh & ~zzmx and as zzmx & ~zzoh. Each
        // half is XORed with zznl, one into zzko and the other into zzke.
        this.a.zzkh = this.a.zzoh & (this.a.zzmx ^ -1);
        this.a.zzkh = this.a.zznl ^ this.a.zzkh;
        // zzko is written only here. The block that follows gates values by zzko and zzlo, and the
        // last statement of the method masks by zzko as well.
        this.a.zzko = this.a.zzkh ^ this.a.zzko;
        this.a.zzkh = this.a.zzko & (this.a.zzlr ^ -1);
        this.a.zzkh = this.a.zzok ^ this.a.zzkh;
        this.a.zzkh = this.a.zzlo | this.a.zzkh;
        this.a.zzlp = this.a.zzko & (this.a.zzlp ^ -1);
        this.a.zzlp = this.a.zzmg ^ this.a.zzlp;
        this.a.zzls = this.a.zzls | this.a.zzko;
        this.a.zzls = this.a.zznv ^ this.a.zzls;
        this.a.zzmg = this.a.zzko & this.a.zzml;
        this.a.zzmg = this.a.zzkt ^ this.a.zzmg;
        this.a.zzli = this.a.zzko & this.a.zzli;
        this.a.zzli = this.a.zzom ^ this.a.zzli;
        this.a.zzli = this.a.zzlo | this.a.zzli;
        this.a.zzok = this.a.zzjq & (this.a.zzko ^ -1);
        this.a.zzok = this.a.zznx ^ this.a.zzok;
        this.a.zzju = this.a.zzko & (this.a.zzml ^ -1);
        this.a.zzju = this.a.zzlr ^ this.a.zzju;
        this.a.zzju = this.a.zzju & (this.a.zzlo ^ -1);
        this.a.zzju = this.a.zzmg ^ this.a.zzju;
        this.a.zzmg = this.a.zzko & this.a.zznx;
        this.a.zzmg = this.a.zznx ^ this.a.zzmg;
        this.a.zzmg = this.a.zzlo | this.a.zzmg;
        this.a.zzmg = this.a.zzlp ^ this.a.zzmg;
        this.a.zzmq = this.a.zzko & (this.a.zzmq ^ -1);
        this.a.zzmq = this.a.zzji ^ this.a.zzmq;
        this.a.zzmq = this.a.zzmq & (this.a.zzlo ^ -1);
        this.a.zzmq = this.a.zzls ^ this.a.zzmq;
        this.a.zzky = this.a.zzko & this.a.zzky;
        this.a.zzky = this.a.zznv ^ this.a.zzky;
        this.a.zzky = this.a.zzky & (this.a.zzlo ^ -1);
        this.a.zznv = this.a.zzlc | this.a.zzko;
        this.a.zznv = this.a.zzml ^ this.a.zznv;
        this.a.zznv = this.a.zznv & (this.a.zzlo ^ -1);
        this.a.zznv = this.a.zzok ^ this.a.zznv;
        this.a.zzlc = this.a.zzko & (this.a.zzlc ^ -1);
        this.a.zzlc = this.a.zzod ^ this.a.zzlc;
        this.a.zzky = this.a.zzlc ^ this.a.zzky;
        this.a.zzlb = this.a.zzko & (this.a.zzlb ^ -1);
        this.a.zzlb = this.a.zzku ^ this.a.zzlb;
        this.a.zzkh = this.a.zzlb ^ this.a.zzkh;
        this.a.zzod = this.a.zzko & this.a.zzod;
        this.a.zzod = this.a.zzom ^ this.a.zzod;
        this.a.zzli = this.a.zzod ^ this.a.zzli;
        this.a.zznt = this.a.zznt & (this.a.zzko ^ -1);
        this.a.zznt = this.a.zzkt ^ this.a.zznt;
        this.a.zznt = this.a.zzlo | this.a.zznt;
        this.a.zzkk = this.a.zzko & (this.a.zzkk ^ -1);
        this.a.zzkk = this.a.zzlh ^ this.a.zzkk;
        this.a.zznt = this.a.zzkk ^ this.a.zznt;
        this.a.zzoh = this.a.zzmx & (this.a.zzoh ^ -1);
        this.a.zzoh = this.a.zznl ^ this.a.zzoh;
        this.a.zzke = this.a.zzoh ^ this.a.zzke;
        this.a.zzlk = this.a.zznj ^ this.a.zzlk;
        this.a.zzlq = this.a.zzlk ^ this.a.zzlq;
        this.a.zzmj = this.a.zzlq ^ this.a.zzmj;
        this.a.zzns = this.a.zzmj ^ this.a.zzns;
        this.a.zzka = this.a.zzns ^ this.a.zzka;
        this.a.zzla = this.a.zzmj ^ this.a.zzla;
        this.a.zzla = this.a.zzla ^ this.a.zzjm;
        this.a.zzmj = this.a.zziw & this.a.zzla;
        this.a.zzmj = this.a.zzla ^ this.a.zzmj;
        this.a.zzns = this.a.zziw & this.a.zzla;
        this.a.zzlq = this.a.zziw & (this.a.zzla ^ -1);
        // (zzje | zzjm) ^ zzjm equals zzje & ~zzjm. zzjm still holds the value read at the start,
        // because it is rewritten only further down.
        this.a.zzje = this.a.zzje | this.a.zzjm;
        this.a.zzje = this.a.zzjm ^ this.a.zzje;
        this.a.zznd ^= this.a.zzje;
        this.a.zznd = this.a.zznd & (this.a.zzig ^ -1);
        this.a.zznd = this.a.zzog ^ this.a.zznd;
        this.a.zznd = this.a.zznd & (this.a.zzio ^ -1);
        this.a.zznd = this.a.zzng ^ this.a.zznd;
        // zzjt is written only here and gates the next block in place. X & ~zzjt clears bits where
        // zzjt is 1, and X | zzjt sets them.
        this.a.zzjt ^= this.a.zznd;
        // zzmx is written only once, much further down, so every mask by zzmx in this block uses
        // its old value.
        this.a.zziu = this.a.zziu & (this.a.zzjt ^ -1);
        this.a.zziu = this.a.zzmx & (this.a.zziu ^ -1);
        this.a.zznd = this.a.zzjt & this.a.zzmw;
        this.a.zznd = this.a.zzle ^ this.a.zznd;
        this.a.zziu = this.a.zznd ^ this.a.zziu;
        this.a.zznk = this.a.zzjt & this.a.zznk;
        this.a.zznk = this.a.zzmk ^ this.a.zznk;
        this.a.zznk = this.a.zzmx & this.a.zznk;
        this.a.zznd = this.a.zzjt & (this.a.zzjc ^ -1);
        this.a.zznd = this.a.zzkp ^ this.a.zznd;
        this.a.zznd = this.a.zzmx & (this.a.zznd ^ -1);
        this.a.zzkp = this.a.zzjt & (this.a.zzkb ^ -1);
        this.a.zzkp = this.a.zznb ^ this.a.zzkp;
        this.a.zzlu = this.a.zzjt & (this.a.zzlu ^ -1);
        this.a.zzlu = this.a.zznp ^ this.a.zzlu;
        this.a.zzno = this.a.zzjt & (this.a.zzno ^ -1);
        this.a.zzno = this.a.zznu ^ this.a.zzno;
        this.a.zzno = this.a.zzmx & (this.a.zzno ^ -1);
        this.a.zzmw = this.a.zzmw | this.a.zzjt;
        this.a.zzmw = this.a.zzkb ^ this.a.zzmw;
        this.a.zznd = this.a.zzmw ^ this.a.zznd;
        this.a.zznd = this.a.zznd & (this.a.zzjl ^ -1);
        this.a.zznd = this.a.zziu ^ this.a.zznd;
        // zzki is written only here. The early zzol chain read its old value, and all later masks
        // read this one.
        this.a.zzki = this.a.zznd ^ this.a.zzki;
        this.a.zznd = this.a.zziw & this.a.zzki;
        this.a.zziu = this.a.zzki & (this.a.zzla ^ -1);
        this.a.zzmw = this.a.zziu ^ this.a.zziw;
        this.a.zziu = this.a.zziw & this.a.zziu;
        this.a.zznu = this.a.zzla & (this.a.zzki ^ -1);
        this.a.zzlq = this.a.zznu ^ this.a.zzlq;
        this.a.zznp = this.a.zziw & this.a.zznu;
        this.a.zznp = this.a.zznu ^ this.a.zznp;
        this.a.zzns = this.a.zzki ^ this.a.zzns;
        this.a.zzle = this.a.zzki | this.a.zzla;
        // (zzki | zzla) & ~zzla reduces to zzki & ~zzla. zziu held the same value before it was
        // narrowed by zziw.
        this.a.zzng = this.a.zzle & (this.a.zzla ^ -1);
        this.a.zzog = this.a.zziw & (this.a.zzng ^ -1);
        this.a.zzjm = this.a.zziw & (this.a.zzle ^ -1);
        this.a.zzjm = this.a.zzle ^ this.a.zzjm;
        this.a.zzlk = this.a.zzki & this.a.zzla;
        this.a.zznj = this.a.zziw & (this.a.zzlk ^ -1);
        this.a.zzoh = this.a.zziw & this.a.zzlk;
        this.a.zzoh = this.a.zzlk ^ this.a.zzoh;
        this.a.zznl = this.a.zzla & (this.a.zzlk ^ -1);
        this.a.zznj = this.a.zznl ^ this.a.zznj;
        // zziw & ~zznl is computed three times, into zzkk, zzlh and zznl itself. zznl must be
        // overwritten last, because the first two read it.
        this.a.zzkk = this.a.zziw & (this.a.zznl ^ -1);
        this.a.zzkk = this.a.zznu ^ this.a.zzkk;
        this.a.zzlh = this.a.zziw & (this.a.zznl ^ -1);
        this.a.zzlh = this.a.zzle ^ this.a.zzlh;
        this.a.zznl = this.a.zziw & (this.a.zznl ^ -1);
        this.a.zznl = this.a.zzob & (this.a.zznl ^ -1);
        this.a.zzkt = this.a.zziw & this.a.zzlk;
        this.a.zzkt = this.a.zzle ^ this.a.zzkt;
        this.a.zzod = this.a.zzki ^ this.a.zzla;
        this.a.zzom = this.a.zziw & this.a.zzki;
        this.a.zzom = this.a.zznu ^ this.a.zzom;
        this.a.zzjc = this.a.zzjc | this.a.zzjt;
        this.a.zzjc = this.a.zznq ^ this.a.zzjc;
        this.a.zzno = this.a.zzjc ^ this.a.zzno;
        this.a.zzkv = this.a.zzkv & (this.a.zzjt ^ -1);
        this.a.zzkv = this.a.zzmx & (this.a.zzkv ^ -1);
        this.a.zzkv = this.a.zzlu ^ this.a.zzkv;
        this.a.zzlm = this.a.zzjt | this.a.zzlm;
        this.a.zzlm = this.a.zznb ^ this.a.zzlm;
        this.a.zznk = this.a.zzlm ^ this.a.zznk;
        this.a.zznk = this.a.zznk & (this.a.zzjl ^ -1);
        this.a.zznk = this.a.zzno ^ this.a.zznk;
        // zzik is written only here. The following masks combine it with zzke, zzjw and zzis to
        // build zzif, zzit, zziz and zzih.
        this.a.zzik = this.a.zznk ^ this.a.zzik;
        this.a.zznk = this.a.zzkm & (this.a.zzik ^ -1);
        this.a.zznk = this.a.zzmn ^ this.a.zznk;
        this.a.zznk = this.a.zznk & (this.a.zzis ^ -1);
        this.a.zzno = this.a.zzjf & (this.a.zzik ^ -1);
        this.a.zzno = this.a.zzis | this.a.zzno;
        this.a.zzkj = this.a.zzkj | this.a.zzik;
        this.a.zzkj = this.a.zzkz ^ this.a.zzkj;
        this.a.zzkj = this.a.zzke & this.a.zzkj;
        this.a.zzlz = this.a.zzlz & (this.a.zzik ^ -1);
        this.a.zzlz = this.a.zzlg ^ this.a.zzlz;
        this.a.zzlg = this.a.zzik & (this.a.zzjf ^ -1);
        this.a.zzlg = this.a.zzjf ^ this.a.zzlg;
        this.a.zzlg = this.a.zzis | this.a.zzlg;
        this.a.zzna = this.a.zzna & (this.a.zzik ^ -1);
        this.a.zzna = this.a.zzjo ^ this.a.zzna;
        this.a.zzna = this.a.zzna & this.a.zzke;
        this.a.zzmp = this.a.zzmp | this.a.zzik;
        this.a.zzmp = this.a.zzjo ^ this.a.zzmp;
        this.a.zzmp = this.a.zzke & (this.a.zzmp ^ -1);
        this.a.zzmp = this.a.zzlz ^ this.a.zzmp;
        this.a.zzmp = this.a.zzjw & this.a.zzmp;
        this.a.zzlz = this.a.zzmr & (this.a.zzik ^ -1);
        this.a.zzlz = this.a.zzlz & this.a.zzke;
        this.a.zznr = this.a.zzik | this.a.zznr;
        this.a.zznr = this.a.zznm ^ this.a.zznr;
        this.a.zznm = this.a.zzik & (this.a.zzji ^ -1);
        this.a.zznm = this.a.zzis | this.a.zznm;
        this.a.zzmb = this.a.zzik & this.a.zzmb;
        this.a.zzmb = this.a.zzjo ^ this.a.zzmb;
        this.a.zzmb = this.a.zzke & (this.a.zzmb ^ -1);
        this.a.zzkz = this.a.zzmr & (this.a.zzik ^ -1);
        this.a.zzkz = this.a.zzkr ^ this.a.zzkz;
        this.a.zzkz = this.a.zzke & (this.a.zzkz ^ -1);
        this.a.zzkz = this.a.zznr ^ this.a.zzkz;
        this.a.zzny = this.a.zzik & this.a.zzny;
        this.a.zzny = this.a.zzny & this.a.zzke;
        this.a.zznr = this.a.zzmc & (this.a.zzik ^ -1);
        this.a.zznr = this.a.zznr & (this.a.zzis ^ -1);
        this.a.zzlt = this.a.zzlt & (this.a.zzik ^ -1);
        this.a.zzlz = this.a.zzlt ^ this.a.zzlz;
        this.a.zzlz = this.a.zzjw & (this.a.zzlz ^ -1);
        this.a.zzlz = this.a.zzkz ^ this.a.zzlz;
        // This is the only update of zzif. The later zzju mask reads this new value, while the
        // zzjb group above read the old one.
        this.a.zzif = this.a.zzlz ^ this.a.zzif;
        this.a.zzkw = this.a.zzkw | this.a.zzik;
        this.a.zzkw = this.a.zzoc ^ this.a.zzkw;
        this.a.zzkj = this.a.zzkw ^ this.a.zzkj;
        this.a.zzmp = this.a.zzkj ^ this.a.zzmp;
        this.a.zzit = this.a.zzmp ^ this.a.zzit;
        this.a.zzmz = this.a.zzik & (this.a.zzmz ^ -1);
        this.a.zzmz = this.a.zzjo ^ this.a.zzmz;
        this.a.zzny = this.a.zzmz ^ this.a.zzny;
        this.a.zzny = this.a.zzjw & this.a.zzny;
        this.a.zzmr = this.a.zzik | this.a.zzmr;
        this.a.zzmr = this.a.zzmm ^ this.a.zzmr;
        this.a.zzmr = this.a.zzke & (this.a.zzmr ^ -1);
        this.a.zzmr = this.a.zznf ^ this.a.zzmr;
        this.a.zzmr = this.a.zzjw & (this.a.zzmr ^ -1);
        this.a.zzms = this.a.zzik & this.a.zzms;
        this.a.zzms = this.a.zzmd ^ this.a.zzms;
        this.a.zzmb = this.a.zzms ^ this.a.zzmb;
        this.a.zzny = this.a.zzmb ^ this.a.zzny;
        this.a.zziz = this.a.zzny ^ this.a.zziz;
        // zzmd is XORed with zzik in place, then feeds zzna and zzmr before the result lands in
        // zzih.
        this.a.zzmd ^= this.a.zzik;
        this.a.zzna = this.a.zzmd ^ this.a.zzna;
        this.a.zzmr = this.a.zzna ^ this.a.zzmr;
        this.a.zzih = this.a.zzmr ^ this.a.zzih;
        this.a.zziv = this.a.zzjt & this.a.zziv;
        this.a.zziv = this.a.zzkb ^ this.a.zziv;
        this.a.zziv = this.a.zzmx & this.a.zziv;
        this.a.zziv = this.a.zzkp ^ this.a.zziv;
        this.a.zznn = this.a.zzjt & (this.a.zznn ^ -1);
        this.a.zznn = this.a.zzne ^ this.a.zznn;
        this.a.zznn = this.a.zzmx & this.a.zznn;
        this.a.zzof = this.a.zzjt & (this.a.zzof ^ -1);
        this.a.zzof = this.a.zznq ^ this.a.zzof;
        this.a.zznn = this.a.zzof ^ this.a.zznn;
        this.a.zznn = this.a.zznn | this.a.zzjl;
        this.a.zznn = this.a.zziv ^ this.a.zznn;
        this.a.zzjy = this.a.zznn ^ this.a.zzjy;
        this.a.zzkh = this.a.zzjy & this.a.zzkh;
        this.a.zzkh = this.a.zzju ^ this.a.zzkh;
        this.a.zzkh = this.a.zzkh ^ this.a.zzkl;
        this.a.zzli = this.a.zzjy & (this.a.zzli ^ -1);
        this.a.zzli = this.a.zzmg ^ this.a.zzli;
        this.a.zzil = this.a.zzli ^ this.a.zzil;
        this.a.zzky = this.a.zzjy & this.a.zzky;
        this.a.zzky = this.a.zzmq ^ this.a.zzky;
        this.a.zzmx = this.a.zzky ^ this.a.zzmx;
        this.a.zznv = this.a.zzjy & (this.a.zznv ^ -1);
        this.a.zznv = this.a.zznt ^ this.a.zznv;
        this.a.zzin = this.a.zznv ^ this.a.zzin;
        this.a.zzmt = this.a.zzjt & this.a.zzmt;
        this.a.zzmt = this.a.zzmk ^ this.a.zzmt;
        this.a.zzmt = this.a.zzjl | this.a.zzmt;
        this.a.zzmt = this.a.zzkv ^ this.a.zzmt;
        this.a.zziy = this.a.zzmt ^ this.a.zziy;
        this.a.zzmt = this.a.zzlj & (this.a.zziy ^ -1);
        this.a.zzkv = this.a.zzlj & this.a.zziy;
        this.a.zzkv = this.a.zziy ^ this.a.zzkv;
        this.a.zzkv = this.a.zzjg | this.a.zzkv;
        this.a.zziq = this.a.zzje ^ this.a.zziq;
        // zziq & ~zzig XORed with zziq gives zziq & zzig. With zziq 1100 and zzig 1010, the mask
        // is 0100 and the result is 1000.
        this.a.zzje = this.a.zziq & (this.a.zzig ^ -1);
        this.a.zzje = this.a.zziq ^ this.a.zzje;
        this.a.zzje = this.a.zzio | this.a.zzje;
        this.a.zzje = this.a.zzmh ^ this.a.zzje;
        this.a.zzjv = this.a.zzje ^ this.a.zzjv;
        this.a.zzje = this.a.zzjv & (this.a.zzij ^ -1);
        this.a.zzmh = this.a.zzmv | this.a.zzjv;
        // zzio is reassigned here. Earlier reads of zzio, in the first OR into zzmn, in zznc and
        // in zznd, all used the old value.
        this.a.zzio = this.a.zzmv ^ this.a.zzjv;
        this.a.zziq = this.a.zzij | this.a.zzio;
        this.a.zziq = this.a.zzio ^ this.a.zziq;
        this.a.zziq = this.a.zziq & (this.a.zzkl ^ -1);
        this.a.zziq = this.a.zzkd & (this.a.zziq ^ -1);
        this.a.zzmk = this.a.zzij | this.a.zzio;
        this.a.zznv = this.a.zzjv & (this.a.zzmv ^ -1);
        this.a.zznt = this.a.zznv & (this.a.zzij ^ -1);
        this.a.zznt = this.a.zzmh ^ this.a.zznt;
        this.a.zznt = this.a.zzkl & (this.a.zznt ^ -1);
        this.a.zznt = this.a.zzje ^ this.a.zznt;
        this.a.zznt = this.a.zzkd & (this.a.zznt ^ -1);
        this.a.zzje = this.a.zznv & (this.a.zzij ^ -1);
        this.a.zzje = this.a.zznv ^ this.a.zzje;
        this.a.zzje = this.a.zzje & this.a.zzkl;
        this.a.zzky = this.a.zzmv & (this.a.zzjv ^ -1);
        this.a.zzmq = this.a.zzky ^ this.a.zzij;
        this.a.zzli = this.a.zzij | this.a.zzky;
        this.a.zzli = this.a.zzmv ^ this.a.zzli;
        this.a.zzoe ^= this.a.zzli;
        this.a.zzoe = this.a.zzkd & (this.a.zzoe ^ -1);
        this.a.zzli = this.a.zzij | this.a.zzky;
        this.a.zzli = this.a.zznv ^ this.a.zzli;
        this.a.zznv = this.a.zzjv | this.a.zzky;
        this.a.zzmg = this.a.zznv & (this.a.zzij ^ -1);
        this.a.zzmg = this.a.zzjv ^ this.a.zzmg;
        this.a.zzmg = this.a.zzkl & (this.a.zzmg ^ -1);
        this.a.zzmg = this.a.zzmq ^ this.a.zzmg;
        this.a.zznt = this.a.zzmg ^ this.a.zznt;
        this.a.zzmk = this.a.zznv ^ this.a.zzmk;
        this.a.zznv = this.a.zzkl | this.a.zzmk;
        this.a.zznv = this.a.zzmq ^ this.a.zznv;
        this.a.zziq = this.a.zznv ^ this.a.zziq;
        this.a.zznv = this.a.zzky & (this.a.zzij ^ -1);
        this.a.zznv = this.a.zzky ^ this.a.zznv;
        this.a.zzlx = this.a.zznv ^ this.a.zzlx;
        this.a.zzlx = this.a.zzkd & this.a.zzlx;
        this.a.zzlx = this.a.zzje ^ this.a.zzlx;
        this.a.zzlx = this.a.zzjn | this.a.zzlx;
        this.a.zzje = this.a.zzij | this.a.zzky;
        this.a.zzje = this.a.zzkl | this.a.zzje;
        this.a.zzje = this.a.zzij ^ this.a.zzje;
        this.a.zzje = this.a.zzkd & this.a.zzje;
        this.a.zznv = this.a.zzij | this.a.zzky;
        this.a.zznv = this.a.zzmh ^ this.a.zznv;
        this.a.zzoi = this.a.zznv ^ this.a.zzoi;
        this.a.zzoe = this.a.zzoi ^ this.a.zzoe;
        this.a.zzoe = this.a.zzoe & (this.a.zzjn ^ -1);
        this.a.zzoe = this.a.zziq ^ this.a.zzoe;
        // zzii is written only here. The long block that follows splits it against zzkc, zzmu,
        // zzob, zzla, zzlj and zziy.
        this.a.zzii = this.a.zzoe ^ this.a.zzii;
        this.a.zzoe = this.a.zzii ^ this.a.zziy;
        this.a.zziq = this.a.zzlj & (this.a.zzoe ^ -1);
        this.a.zziq = this.a.zzjg | this.a.zziq;
        this.a.zzoi = this.a.zzlj & this.a.zzoe;
        this.a.zzmh = this.a.zzlj & (this.a.zzoe ^ -1);
        this.a.zzmq = this.a.zzlj & (this.a.zzii ^ -1);
        this.a.zzmg = this.a.zzii ^ this.a.zzmu;
        this.a.zzmg = this.a.zzob | this.a.zzmg;
        this.a.zzju = this.a.zzkc ^ this.a.zzii;
        this.a.zznn = this.a.zzju & (this.a.zzob ^ -1);
        this.a.zziv = this.a.zzju ^ this.a.zzmu;
        this.a.zzof = this.a.zzii & (this.a.zziy ^ -1);
        this.a.zzof = this.a.zzlj & this.a.zzof;
        this.a.zznq = this.a.zzkc & this.a.zzii;
        this.a.zzne = this.a.zzmu & this.a.zznq;
        this.a.zzne = this.a.zznq ^ this.a.zzne;
        this.a.zzne = this.a.zzob | this.a.zzne;
        this.a.zzkp = this.a.zzii & (this.a.zznq ^ -1);
        this.a.zzmr = this.a.zzmu & (this.a.zzkp ^ -1);
        this.a.zzmr = this.a.zzju ^ this.a.zzmr;
        this.a.zzna = this.a.zzkp ^ this.a.zzmu;
        this.a.zzmd = this.a.zzob & (this.a.zzna ^ -1);
        this.a.zzna = this.a.zzna ^ this.a.zzob;
        this.a.zzny = this.a.zznq ^ this.a.zzmu;
        this.a.zzmb = this.a.zzmu & this.a.zznq;
        this.a.zzmb = this.a.zzmb & (this.a.zzob ^ -1);
        this.a.zzms = this.a.zzmu & (this.a.zznq ^ -1);
        this.a.zznf = this.a.zzmu & (this.a.zzii ^ -1);
        this.a.zznf = this.a.zzju ^ this.a.zznf;
        this.a.zznf = this.a.zznf & this.a.zzob;
        this.a.zzju = this.a.zzii & this.a.zziy;
        this.a.zzmm = this.a.zzlj & (this.a.zzju ^ -1);
        this.a.zzmm = this.a.zzju ^ this.a.zzmm;
        this.a.zzmq = this.a.zzju ^ this.a.zzmq;
        this.a.zzmq = this.a.zzmq & (this.a.zzjg ^ -1);
        this.a.zzmh = this.a.zzju ^ this.a.zzmh;
        this.a.zzmh = this.a.zzjg | this.a.zzmh;
        this.a.zzoi = this.a.zzju ^ this.a.zzoi;
        this.a.zzmz = this.a.zzjg & (this.a.zzoi ^ -1);
        this.a.zzmz = this.a.zzmm ^ this.a.zzmz;
        this.a.zzmz = this.a.zzmz & (this.a.zzjo ^ -1);
        this.a.zzoi = this.a.zzjg & this.a.zzoi;
        this.a.zzju = this.a.zzju & (this.a.zzjg ^ -1);
        this.a.zzmp = this.a.zzlj & this.a.zzii;
        this.a.zzmp = this.a.zzoe ^ this.a.zzmp;
        this.a.zzmq = this.a.zzmp ^ this.a.zzmq;
        this.a.zzmz = this.a.zzmq ^ this.a.zzmz;
        this.a.zzmq = this.a.zzii & (this.a.zzkc ^ -1);
        this.a.zzmp = this.a.zzmq & this.a.zzob;
        this.a.zzmp = this.a.zziv ^ this.a.zzmp;
        this.a.zziv = this.a.zzmu & this.a.zzmq;
        this.a.zznn = this.a.zzmq ^ this.a.zznn;
        this.a.zznn = this.a.zznn & this.a.zzla;
        this.a.zzms = this.a.zzmq ^ this.a.zzms;
        this.a.zzms = this.a.zzms & this.a.zzob;
        this.a.zzmq = this.a.zzmu & this.a.zzii;
        this.a.zzmq = this.a.zzkp ^ this.a.zzmq;
        this.a.zzoe = this.a.zzmu & this.a.zzii;
        this.a.zzoe = this.a.zznq ^ this.a.zzoe;
        this.a.zznf = this.a.zzoe ^ this.a.zznf;
        this.a.zznf = this.a.zzla & (this.a.zznf ^ -1);
        this.a.zzoe = this.a.zzii | this.a.zziy;
        this.a.zzof = this.a.zzoe ^ this.a.zzof;
        this.a.zziq = this.a.zzof ^ this.a.zziq;
        this.a.zzof = this.a.zzoe & (this.a.zziy ^ -1);
        this.a.zzof = this.a.zzlj & (this.a.zzof ^ -1);
        this.a.zzkj = this.a.zzjg | this.a.zzoe;
        this.a.zzkj = this.a.zzmm ^ this.a.zzkj;
        this.a.zzkj = this.a.zzkj & (this.a.zzjo ^ -1);
        this.a.zzoe = this.a.zzlj & this.a.zzoe;
        this.a.zzoi = this.a.zzoe ^ this.a.zzoi;
        this.a.zzoi = this.a.zzoi | this.a.zzjo;
        this.a.zzju = this.a.zzoe ^ this.a.zzju;
        this.a.zzju = this.a.zzju & (this.a.zzjo ^ -1);
        this.a.zzju = this.a.zziq ^ this.a.zzju;
        // zziq and zzju are both taken from the same zzju before either is stored back, giving
        // zzju & ~zzmu and zzmu & ~zzju. These two values never share a set bit; for example, zzju
        // 1100 and zzmu 1010 give 0100 and 0010.
        this.a.zziq = this.a.zzju & (this.a.zzmu ^ -1);
        this.a.zzju = this.a.zzmu & (this.a.zzju ^ -1);
        this.a.zzoe = this.a.zzkc | this.a.zzii;
        this.a.zzmm = this.a.zzoe & (this.a.zzii ^ -1);
        this.a.zzly = this.a.zzmm ^ this.a.zzly;
        this.a.zzly = this.a.zzob & (this.a.zzly ^ -1);
        this.a.zzly = this.a.zzmq ^ this.a.zzly;
        this.a.zzly = this.a.zzla & (this.a.zzly ^ -1);
        this.a.zzmq = this.a.zzmu & (this.a.zzmm ^ -1);
        this.a.zzmq = this.a.zznq ^ this.a.zzmq;
        this.a.zzmq = this.a.zzob & (this.a.zzmq ^ -1);
        this.a.zzkw = this.a.zzob & (this.a.zzmm ^ -1);
        this.a.zzoc = this.a.zzla & (this.a.zzmm ^ -1);
        this.a.zzoc = this.a.zzna ^ this.a.zzoc;
        this.a.zziv = this.a.zzoe ^ this.a.zziv;
        this.a.zzkw = this.a.zziv ^ this.a.zzkw;
        this.a.zziv = this.a.zzmu & this.a.zzoe;
        this.a.zziv = this.a.zzmm ^ this.a.zziv;
        this.a.zzmq = this.a.zziv ^ this.a.zzmq;
        this.a.zzly = this.a.zzmq ^ this.a.zzly;
        this.a.zzmq = this.a.zzmu & this.a.zzoe;
        this.a.zzmq = this.a.zzii ^ this.a.zzmq;
        this.a.zzms = this.a.zzmq ^ this.a.zzms;
        this.a.zznn = this.a.zzms ^ this.a.zznn;
        this.a.zznn = this.a.zzjk & (this.a.zznn ^ -1);
        this.a.zznn = this.a.zzoc ^ this.a.zznn;
        // This is the second XOR update of zzix. The masks on the next lines read the new zzix
        // together with the zzih updated earlier.
        this.a.zzix = this.a.zznn ^ this.a.zzix;
        this.a.zznn = this.a.zzih & this.a.zzix;
        // zzix & ~(zzih & zzix) reduces to zzix & ~zzih. In the same way, the zzms line yields
        // zzih & ~zzix, which is the value zzna also gets.
        this.a.zznn = this.a.zzix & (this.a.zznn ^ -1);
        this.a.zzoc = this.a.zzih | this.a.zzix;
        this.a.zzms = this.a.zzoc & (this.a.zzix ^ -1);
        this.a.zziv = this.a.zzih ^ this.a.zzix;
        this.a.zzmm = this.a.zzix & (this.a.zzih ^ -1);
        this.a.zzna = this.a.zzih & (this.a.zzix ^ -1);
        this.a.zzmg = this.a.zzmq ^ this.a.zzmg;
        this.a.zznf = this.a.zzmg ^ this.a.zznf;
        this.a.zznf = this.a.zzjk & (this.a.zznf ^ -1);
        this.a.zznf = this.a.zzly ^ this.a.zznf;
        this.a.zznf = this.a.zznf ^ this.a.zzij;
        // zznf is split by zzkh into two parts with no common bits, and the XOR of the two parts
        // gives zznf back. For example, zznf 1100 and zzkh 1010 give zzly 0100 and zzmg 1000.
        this.a.zzly = this.a.zznf & (this.a.zzkh ^ -1);
        this.a.zzmg = this.a.zznf & this.a.zzkh;
        this.a.zzoe = this.a.zzmu & this.a.zzoe;
        this.a.zzoe = this.a.zzkc ^ this.a.zzoe;
        this.a.zzmb = this.a.zzoe ^ this.a.zzmb;
        this.a.zzmb = this.a.zzla & (this.a.zzmb ^ -1);
        this.a.zzmb = this.a.zzmp ^ this.a.zzmb;
        this.a.zzmp = this.a.zzkc & (this.a.zzii ^ -1);
        this.a.zzmp = this.a.zzmu & this.a.zzmp;
        this.a.zzmp = this.a.zzii ^ this.a.zzmp;
        this.a.zzmp = this.a.zzob & this.a.zzmp;
        this.a.zzmp = this.a.zzmr ^ this.a.zzmp;
        this.a.zzmp = this.a.zzla & this.a.zzmp;
        this.a.zzmp = this.a.zzkw ^ this.a.zzmp;
        this.a.zzkw = this.a.zziy & (this.a.zzii ^ -1);
        this.a.zzmt = this.a.zzkw ^ this.a.zzmt;
        this.a.zzmh = this.a.zzmt ^ this.a.zzmh;
        this.a.zzkj = this.a.zzmh ^ this.a.zzkj;
        this.a.zzmh = this.a.zzkj | this.a.zzmu;
        this.a.zzmh = this.a.zzmz ^ this.a.zzmh;
        this.a.zzmh = this.a.zzmh ^ this.a.zzkd;
        this.a.zzmt = this.a.zzkh & (this.a.zzmh ^ -1);
        this.a.zzkj = this.a.zzmu & this.a.zzkj;
        this.a.zzkj = this.a.zzmz ^ this.a.zzkj;
        // zzkn is written only here. All earlier masks by zzkn read its old value.
        this.a.zzkn = this.a.zzkj ^ this.a.zzkn;
        this.a.zzof = this.a.zzkw ^ this.a.zzof;
        this.a.zzkv = this.a.zzof ^ this.a.zzkv;
        this.a.zzoi = this.a.zzkv ^ this.a.zzoi;
        this.a.zzju = this.a.zzoi ^ this.a.zzju;
        this.a.zzjl = this.a.zzju ^ this.a.zzjl;
        // zzin & ~zzjl is computed three times, into zzju, zzof and zzkw, and zzkv gets zzin &
        // zzjl. The zzju copy is further masked by the updated zzif.
        this.a.zzju = this.a.zzin & (this.a.zzjl ^ -1);
        this.a.zzju = this.a.zzju & this.a.zzif;
        this.a.zzkv = this.a.zzin & this.a.zzjl;
        this.a.zzof = this.a.zzin & (this.a.zzjl ^ -1);
        this.a.zzkw = this.a.zzin & (this.a.zzjl ^ -1);
        this.a.zziq = this.a.zzoi ^ this.a.zziq;
        this.a.zznw = this.a.zziq ^ this.a.zznw;
        this.a.zziq = this.a.zzmu & (this.a.zzii ^ -1);
        this.a.zziq = this.a.zznq ^ this.a.zziq;
        this.a.zziq = this.a.zzob & (this.a.zziq ^ -1);
        this.a.zziq = this.a.zzny ^ this.a.zziq;
        this.a.zziq = this.a.zzla & (this.a.zziq ^ -1);
        this.a.zziq = this.a.zzne ^ this.a.zziq;
        this.a.zziq = this.a.zzjk & this.a.zziq;
        this.a.zziq = this.a.zzmb ^ this.a.zziq;
        this.a.zzni = this.a.zziq ^ this.a.zzni;
        this.a.zziq = this.a.zznw | this.a.zzni;
        this.a.zzmb = this.a.zzmu & (this.a.zzii ^ -1);
        this.a.zzmb = this.a.zzkp ^ this.a.zzmb;
        this.a.zzmd = this.a.zzmb ^ this.a.zzmd;
        this.a.zzmd = this.a.zzla & (this.a.zzmd ^ -1);
        this.a.zzmd = this.a.zzoe ^ this.a.zzmd;
        this.a.zzmd = this.a.zzjk & (this.a.zzmd ^ -1);
        this.a.zzmd = this.a.zzmp ^ this.a.zzmd;
        // This is the second XOR update of zzjx, using the zzmd chain built from zzii.
        this.a.zzjx = this.a.zzmd ^ this.a.zzjx;
        this.a.zznv = this.a.zzkd & this.a.zznv;
        // zzky still holds zzmv & ~zzjv from above. It is widened by zzij and then XORed with the
        // reassigned zzio.
        this.a.zzky = this.a.zzij | this.a.zzky;
        this.a.zzky = this.a.zzio ^ this.a.zzky;
        this.a.zzio = this.a.zzkl & this.a.zzky;
        this.a.zzio = this.a.zzmk ^ this.a.zzio;
        this.a.zznv = this.a.zzio ^ this.a.zznv;
        this.a.zznv = this.a.zznv | this.a.zzjn;
        this.a.zznv = this.a.zznt ^ this.a.zznv;
        // zzmo is written only here. The rest of the method masks it against zzlv, zzlo, zznh and
        // zzim, and finally against zzko.
        this.a.zzmo = this.a.zznv ^ this.a.zzmo;
        this.a.zznv = this.a.zzmo & (this.a.zzlv ^ -1);
        this.a.zznt = this.a.zzlo | this.a.zznv;
        // zzmo & ~(zzmo & ~zzlv) reduces to zzmo & zzlv. For example, zzmo 1100 and zzlv 1010 give
        // zznv 0100 and zzio 1000.
        this.a.zzio = this.a.zzmo & (this.a.zznv ^ -1);
        this.a.zzmk = this.a.zzlo | this.a.zzio;
        this.a.zzmd = this.a.zzlo | this.a.zzio;
        this.a.zzmd = this.a.zznv ^ this.a.zzmd;
        this.a.zzmp = this.a.zznh & (this.a.zzmd ^ -1);
        // zzma has held zzlo | zzlv since its assignment in the zzlo group. It is combined here
        // with zzmo & ~zzlv.
        this.a.zzma = this.a.zznv ^ this.a.zzma;
        this.a.zznv = this.a.zzma & this.a.zznh;
        this.a.zzoe = this.a.zzmo & (this.a.zzlo ^ -1);
        this.a.zzoe = this.a.zzlv ^ this.a.zzoe;
        this.a.zzmb = this.a.zzlv ^ this.a.zzmo;
        // zzlf has also held zzlo | zzlv since the zzlo group, so the result is (zzlv ^ zzmo) ^
        // (zzlo | zzlv).
        this.a.zzlf = this.a.zzmb ^ this.a.zzlf;
        this.a.zzkp = this.a.zzlf & (this.a.zznh ^ -1);
        this.a.zzkp = this.a.zzmy ^ this.a.zzkp;
        this.a.zzkp = this.a.zzkp & (this.a.zzim ^ -1);
        this.a.zzmb = this.a.zzlo | this.a.zzmb;
        this.a.zzmp = this.a.zzmb ^ this.a.zzmp;
        this.a.zzmy = this.a.zzmo | this.a.zzlv;
        this.a.zzne = this.a.zzlv & (this.a.zzmo ^ -1);
        this.a.zzny = this.a.zzne & this.a.zznh;
        this.a.zzny = this.a.zzlv ^ this.a.zzny;
        this.a.zzny = this.a.zzny & (this.a.zzim ^ -1);
        this.a.zznq = this.a.zzne & (this.a.zzlo ^ -1);
        this.a.zznq = this.a.zznh & (this.a.zznq ^ -1);
        this.a.zznq = this.a.zzlf ^ this.a.zznq;
        this.a.zzjz = this.a.zznq ^ this.a.zzjz;
        this.a.zzmf = this.a.zzne ^ this.a.zzmf;
        this.a.zzmf = this.a.zznh & (this.a.zzmf ^ -1);
        this.a.zzmf = this.a.zzks ^ this.a.zzmf;
        this.a.zzmf = this.a.zzmf & (this.a.zzim ^ -1);
        this.a.zzmk = this.a.zzne ^ this.a.zzmk;
        this.a.zzks = this.a.zzlo | this.a.zzne;
        this.a.zzks = this.a.zzmy ^ this.a.zzks;
        this.a.zzks = this.a.zzks & this.a.zznh;
        this.a.zzks = this.a.zzmd ^ this.a.zzks;
        this.a.zzkp = this.a.zzks ^ this.a.zzkp;
        // zzkp is masked by ~zzko here, and zzoj is masked by zzko in the last statement. The two
        // final values therefore never share a set bit; with zzko 0011, zzkp can only keep bits in
        // 1100 and zzoj only in 0011.
        this.a.zzkp = this.a.zzkp & (this.a.zzko ^ -1);
        this.a.zzks = this.a.zzlo | this.a.zzne;
        this.a.zzks = this.a.zznh & (this.a.zzks ^ -1);
        this.a.zzks = this.a.zzmk ^ this.a.zzks;
        // zzmo | (zzlv & ~zzmo) equals zzmo | zzlv. zzoj still holds zzlv & ~zzlo from the zzlo
        // group.
        this.a.zzne = this.a.zzmo | this.a.zzne;
        this.a.zzoj = this.a.zzne ^ this.a.zzoj;
        this.a.zzoj = this.a.zzoj & (this.a.zznh ^ -1);
        this.a.zzoj = this.a.zzma ^ this.a.zzoj;
        this.a.zzoj = this.a.zzoj & (this.a.zzim ^ -1);
        this.a.zzoj = this.a.zzks ^ this.a.zzoj;
        // This is the last write. The method returns nothing, so this value and every other field
        // written above stay in the shared zzbn object.
        this.a.zzoj = this.a.zzko & this.a.zzoj;
    }
}
