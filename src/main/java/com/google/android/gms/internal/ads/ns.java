/*
 * Applies one fixed chain of bitwise AND, OR, XOR and NOT steps to the fields of a single shared
 * zzbn object, reading and overwriting those fields in place. The constructor keeps the state
 * reference in a, and each call of a(byte[], byte[]) runs the whole chain once, top to bottom,
 * with no branches or loops. Many fields serve only as scratch slots for intermediate terms and
 * are reused many times. Others are longer-lived: a freshly built term is XORed into them, so
 * their old contents are mixed in rather than thrown away. Later steps read values that earlier
 * steps wrote, so the statements must run in exactly this order, and two calls must not run at the
 * same time on the same state.
 */
package com.google.android.gms.internal.ads;

/**
 * Runs one fixed sequence of bitwise mixing steps over the fields of the shared state.
 */
final class ns implements nq {
    /**
     * The state that every step reads and writes. It is held by reference, so each change made by
     * a is visible to any other holder of the same zzbn object, and the next call starts from the
     * values this call left behind.
     */
    private final zzbn a;

    /**
     * Stores the given state as it is, without copying or checking it. A null state goes unnoticed
     * until a runs, and then the first field read throws NullPointerException.
     */
    ns(zzbn state) {
        this.a = state;
    }

    /**
     * Runs the chain once against the shared state and leaves every result in its fields.
     * Throughout, x ^ -1 flips every bit of x, the same as ~x, so a & (b ^ -1) keeps the bits of a
     * where b is zero. For a = 0b1101 and b = 0b0110 that gives 0b1001. A second call begins from
     * the values the first one left, so the outcome depends on how many times the method has run.
     */
    @Override
    public final void a(byte[] input, byte[] output) {
        // zzmk gets the bits set in both zzka and zzjk. For zzka = 0b1100 and zzjk = 0b1010 it is
        // 0b1000. The next three lines build more terms from the same two fields, and those terms
        // are held until zzjs is ready much further down.
        this.a.zzmk = this.a.zzka & this.a.zzjk;
        // XORing with 1386643295 and then with -1386643296 flips every bit, because -1386643296
        // equals ~1386643295 and c ^ ~c is -1. The line therefore computes zzjk & ~zzka. With the
        // example values, ~0b1100 has 0b0011 in its low bits, and ANDing that with 0b1010 leaves
        // 0b0010.
        this.a.zzlq = this.a.zzjk & ((this.a.zzka ^ 1386643295) ^ -1386643296);
        // zzlq is zzjk & ~zzka, so removing those bits from zzjk leaves zzjk & zzka, the same
        // value as zzmk. With the example values, 0b1010 & ~0b0010 is 0b1000.
        this.a.zzkt = this.a.zzjk & (this.a.zzlq ^ -1);
        // The OR of the two inputs, 0b1110 in the running example. It stays in zzlh until it is
        // ORed with zzjs further down.
        this.a.zzlh = this.a.zzka | this.a.zzjk;
        // zzma is mixed with zzir while zzir still holds the value it had on entry. zzir is
        // replaced only near the end of the chain, so moving this step below that replacement
        // would change every value derived from zzma.
        this.a.zzma = this.a.zzma ^ this.a.zzir;
        this.a.zzls = this.a.zzma ^ this.a.zzls;
        this.a.zzla = this.a.zzls ^ this.a.zzla;
        // Clears the bits of zzla wherever zzij is set. For example, zzla = 0b0111 and zzij =
        // 0b0101 give 0b0010. zzij is read here in its incoming form and is replaced only after
        // the zzju block, far below.
        this.a.zzla = this.a.zzla & (this.a.zzij ^ -1);
        this.a.zzla = this.a.zzkq ^ this.a.zzla;
        // This is the first of many steps of the form x = t ^ x. A term t built from other fields
        // is XORed into a longer-lived field, so the old contents of zzkc are mixed in rather than
        // discarded. Because XOR undoes itself, XORing the same t in again would restore the
        // previous zzkc.
        this.a.zzkc = this.a.zzla ^ this.a.zzkc;
        this.a.zzlm = this.a.zzma ^ this.a.zzlm;
        this.a.zzni = this.a.zzlm ^ this.a.zzni;
        this.a.zzkz = this.a.zzni ^ this.a.zzkz;
        this.a.zzjg = this.a.zzkz ^ this.a.zzjg;
        // Uses the zzjg that the line above has just updated. Swapping the two lines would mask
        // the old zzjg instead. zzkz may be overwritten here only because its previous value was
        // already consumed two lines up.
        this.a.zzkz = this.a.zzjg & (this.a.zzke ^ -1);
        this.a.zzld = this.a.zziq & (this.a.zzld ^ -1);
        // zzlr is read here with its incoming value just before the next line reuses it as
        // scratch. This read-then-reuse pattern recurs throughout, so one field name does not
        // stand for one value across the method, and any inserted step must check which value a
        // field holds at that point.
        this.a.zzld = this.a.zzlr ^ this.a.zzld;
        this.a.zzlr = this.a.zznl & (this.a.zziq ^ -1);
        this.a.zzlr = this.a.zzlg ^ this.a.zzlr;
        this.a.zzlr = this.a.zzjo & this.a.zzlr;
        this.a.zznb = this.a.zziq & (this.a.zznb ^ -1);
        this.a.zznb = this.a.zzng ^ this.a.zznb;
        // zzlg still holds its incoming value here. The zzlr step above has already read it, and
        // from this line on zzlg is rebuilt from zziq, zzlc and zzjo.
        this.a.zzlg = this.a.zziq & this.a.zzlg;
        this.a.zzlg = this.a.zzlc ^ this.a.zzlg;
        this.a.zzlg = this.a.zzjo & this.a.zzlg;
        this.a.zznc = this.a.zziq & this.a.zznc;
        this.a.zznc = this.a.zzli ^ this.a.zznc;
        this.a.zzlg = this.a.zznc ^ this.a.zzlg;
        // zznc takes the OR with zzkk before the next line narrows zzlg to the AND, so both come
        // from the same zzlg. Reversing the two lines would OR zzkk with an already narrowed zzlg.
        // For zzkk = 0b0110 and zzlg = 0b0011, the pair becomes 0b0111 and 0b0010.
        this.a.zznc = this.a.zzkk | this.a.zzlg;
        this.a.zzlg = this.a.zzkk & this.a.zzlg;
        this.a.zznn = this.a.zziq & (this.a.zznn ^ -1);
        this.a.zznn = this.a.zznm ^ this.a.zznn;
        this.a.zzlr = this.a.zznn ^ this.a.zzlr;
        // zznn was consumed into zzlr on the line above, so its slot is free to be rebuilt from
        // zziq and zznj. That earlier zznn term is not read again.
        this.a.zznn = this.a.zziq & (this.a.zznj ^ -1);
        this.a.zznn = this.a.zzna ^ this.a.zznn;
        this.a.zznn = this.a.zzjo & (this.a.zznn ^ -1);
        this.a.zznn = this.a.zzld ^ this.a.zznn;
        this.a.zzld = this.a.zznn & (this.a.zzkk ^ -1);
        this.a.zzld = this.a.zzlr ^ this.a.zzld;
        // zzkd is updated once here. Together with zzij, zzjv, zzjf and zzkl, it is then read as a
        // fixed input by the long block that follows, which builds the terms later folded into
        // zzii, zziu, zzig and zzja.
        this.a.zzkd = this.a.zzld ^ this.a.zzkd;
        this.a.zzld = this.a.zzkd ^ this.a.zzij;
        this.a.zzln = this.a.zzld ^ this.a.zzln;
        // zzld holds zzkd | zzij only briefly. Further down, zzld is replaced by zzkd & ~zzij, so
        // each read of zzld in between sees the OR and each read after sees the one-sided mask.
        this.a.zzld = this.a.zzkd | this.a.zzij;
        this.a.zzna = this.a.zzjv & (this.a.zzld ^ -1);
        this.a.zzna = this.a.zzjf & (this.a.zzna ^ -1);
        this.a.zzna = this.a.zzkv ^ this.a.zzna;
        this.a.zznm = this.a.zzkd ^ this.a.zzjv;
        this.a.zzli = this.a.zzij & (this.a.zzkd ^ -1);
        this.a.zzlc = this.a.zzli & (this.a.zzjf ^ -1);
        this.a.zzlc = this.a.zzkl & this.a.zzlc;
        this.a.zzkx = this.a.zzli ^ this.a.zzkx;
        this.a.zzng = this.a.zzjv & this.a.zzli;
        this.a.zzni = this.a.zzjv & (this.a.zzli ^ -1);
        this.a.zzms = this.a.zzni ^ this.a.zzms;
        this.a.zzms = this.a.zzkl & (this.a.zzms ^ -1);
        this.a.zzms = this.a.zzna ^ this.a.zzms;
        // Both this line and the next compute zzjv & zzli from the same zzli. zzna must be taken
        // first, because the next line overwrites zzli. zzna's earlier value was already consumed
        // into zzms above.
        this.a.zzna = this.a.zzjv & this.a.zzli;
        this.a.zzli = this.a.zzjv & this.a.zzli;
        this.a.zzni = this.a.zzkd & this.a.zzij;
        this.a.zzna = this.a.zzni ^ this.a.zzna;
        this.a.zzna = this.a.zzna & (this.a.zzjf ^ -1);
        this.a.zzlm = this.a.zzjv & this.a.zzni;
        this.a.zzlm = this.a.zzld ^ this.a.zzlm;
        this.a.zzlm = this.a.zzjf | this.a.zzlm;
        this.a.zzlm = this.a.zzkv ^ this.a.zzlm;
        this.a.zzni = this.a.zzjv & this.a.zzni;
        this.a.zzni = this.a.zzkd ^ this.a.zzni;
        this.a.zzni = this.a.zzjf | this.a.zzni;
        this.a.zzni = this.a.zznh ^ this.a.zzni;
        this.a.zzni = this.a.zzkl & (this.a.zzni ^ -1);
        this.a.zzmh = this.a.zzkd ^ this.a.zzmh;
        this.a.zznh = this.a.zzmh & (this.a.zzjf ^ -1);
        this.a.zznh = this.a.zzkl & this.a.zznh;
        this.a.zzkv = this.a.zzmh & (this.a.zzjf ^ -1);
        // Together with the OR, the one-sided mask and the AND built above, this completes the
        // split of zzkd and zzij bit by bit. For zzkd = 0b1100 and zzij = 0b1010, the parts are
        // 0b1110 for either, 0b0010 for zzij only, 0b1000 for both and 0b0100 for zzkd only.
        this.a.zzld = this.a.zzkd & (this.a.zzij ^ -1);
        this.a.zzma = this.a.zzij | this.a.zzld;
        this.a.zzng = this.a.zzma ^ this.a.zzng;
        this.a.zzkv = this.a.zzng ^ this.a.zzkv;
        this.a.zzkv = this.a.zzkl & this.a.zzkv;
        this.a.zzkv = this.a.zzlm ^ this.a.zzkv;
        this.a.zzlm = this.a.zzma & (this.a.zzjf ^ -1);
        this.a.zzlm = this.a.zznm ^ this.a.zzlm;
        this.a.zzni = this.a.zzlm ^ this.a.zzni;
        this.a.zzle = this.a.zzma ^ this.a.zzle;
        this.a.zzle = this.a.zzkl & (this.a.zzle ^ -1);
        this.a.zzle = this.a.zzkx ^ this.a.zzle;
        this.a.zzle = this.a.zzjn & (this.a.zzle ^ -1);
        this.a.zzma = this.a.zzjv & this.a.zzma;
        this.a.zzma = this.a.zzjf & this.a.zzma;
        this.a.zzma = this.a.zznm ^ this.a.zzma;
        this.a.zzlc = this.a.zzma ^ this.a.zzlc;
        this.a.zzlc = this.a.zzjn & this.a.zzlc;
        this.a.zzlc = this.a.zzms ^ this.a.zzlc;
        // The term built from zzma, zzlc and zzms is folded into zzii. The lines just below then
        // take zzii's combinations with zzkc and zzjg, using this updated value.
        this.a.zzii = this.a.zzlc ^ this.a.zzii;
        // The values left here in zzlc, zzms, zzma, zznm, zzkx and zzlm are held unchanged through
        // the middle of the chain. They are read again only after zzju is updated, so those slots
        // must not be reused in between.
        this.a.zzlc = this.a.zzkc & (this.a.zzii ^ -1);
        this.a.zzms = this.a.zzii | this.a.zzkc;
        this.a.zzma = this.a.zzms & (this.a.zzii ^ -1);
        this.a.zznm = this.a.zzkc ^ this.a.zzii;
        this.a.zzkx = this.a.zzkc & this.a.zzii;
        this.a.zzlm = this.a.zzii & (this.a.zzkx ^ -1);
        this.a.zzng = this.a.zzjg & (this.a.zzii ^ -1);
        this.a.zzla = this.a.zzii | this.a.zzjg;
        this.a.zzkq = this.a.zzjg & (this.a.zzii ^ -1);
        this.a.zzls = this.a.zzjv & (this.a.zzld ^ -1);
        this.a.zzna = this.a.zzls ^ this.a.zzna;
        this.a.zzlt = this.a.zzna ^ this.a.zzlt;
        this.a.zzlt = this.a.zzjn & (this.a.zzlt ^ -1);
        this.a.zzlt = this.a.zzni ^ this.a.zzlt;
        this.a.zziu = this.a.zzlt ^ this.a.zziu;
        this.a.zzli = this.a.zzld ^ this.a.zzli;
        this.a.zzli = this.a.zzjf & this.a.zzli;
        this.a.zzli = this.a.zzmh ^ this.a.zzli;
        this.a.zznh = this.a.zzli ^ this.a.zznh;
        this.a.zznh = this.a.zzjn & (this.a.zznh ^ -1);
        this.a.zznh = this.a.zzkv ^ this.a.zznh;
        this.a.zzig = this.a.zznh ^ this.a.zzig;
        // zznh and zzkv start from the same value, zzig with zzjm's bits cleared, but are reshaped
        // along different paths below. zzli holds the complementary part, zzig & zzjm. For zzig =
        // 0b1110 and zzjm = 0b0110, these are 0b1000 and 0b0110.
        this.a.zznh = this.a.zzig & (this.a.zzjm ^ -1);
        this.a.zzkv = this.a.zzig & (this.a.zzjm ^ -1);
        this.a.zzli = this.a.zzig & this.a.zzjm;
        this.a.zzmh = this.a.zzjv & this.a.zzld;
        this.a.zzmh = this.a.zzld ^ this.a.zzmh;
        this.a.zzmh = this.a.zzjf & this.a.zzmh;
        this.a.zzmh = this.a.zzkl & (this.a.zzmh ^ -1);
        this.a.zzmh = this.a.zzln ^ this.a.zzmh;
        this.a.zzle = this.a.zzmh ^ this.a.zzle;
        // Accumulates into zzja. Its new value is read later by the block that builds terms from
        // zzkm, zzjq and zzik.
        this.a.zzja = this.a.zzle ^ this.a.zzja;
        this.a.zznn = this.a.zzkk & (this.a.zznn ^ -1);
        this.a.zznn = this.a.zzlr ^ this.a.zznn;
        // zzkn is updated here, and most of the lines that follow, up to the zzjs update, read
        // this new value. Every mask built with zzkn after this point depends on this step having
        // already run.
        this.a.zzkn = this.a.zznn ^ this.a.zzkn;
        this.a.zznn = this.a.zzjp & this.a.zzkn;
        this.a.zzlr = this.a.zzkf & (this.a.zzkn ^ -1);
        this.a.zzle = this.a.zzjp & this.a.zzlr;
        this.a.zzle = this.a.zzle & (this.a.zzjh ^ -1);
        this.a.zznk = this.a.zznk & (this.a.zzkn ^ -1);
        this.a.zznk = this.a.zzlf ^ this.a.zznk;
        this.a.zzmv = this.a.zzmv & this.a.zzkn;
        this.a.zzmv = this.a.zzlf ^ this.a.zzmv;
        this.a.zzlf = this.a.zzkf ^ this.a.zzkn;
        this.a.zzme = this.a.zzlf ^ this.a.zzme;
        this.a.zzmh = this.a.zzjh & (this.a.zzme ^ -1);
        // Three fields start from the same zzjp & zzlf, so each can be reshaped separately. Only
        // zzlt is changed right away, and zzlf itself is rebuilt after all three copies are taken.
        this.a.zzln = this.a.zzjp & this.a.zzlf;
        this.a.zzld = this.a.zzjp & this.a.zzlf;
        this.a.zzlt = this.a.zzjp & this.a.zzlf;
        this.a.zzlt = this.a.zzlr ^ this.a.zzlt;
        // Flipping zzjh twice restores it, so this is simply zzlt & zzjh. For example, zzlt =
        // 0b0110 and zzjh = 0b0011 give 0b0010.
        this.a.zzlt = this.a.zzlt & ((this.a.zzjh ^ -1) ^ -1);
        this.a.zzlt = this.a.zzlx ^ this.a.zzlt;
        this.a.zzlt = this.a.zzid & (this.a.zzlt ^ -1);
        this.a.zzlf = this.a.zzjp & (this.a.zzlf ^ -1);
        this.a.zzlf = this.a.zzkf ^ this.a.zzlf;
        this.a.zzmh = this.a.zzlf ^ this.a.zzmh;
        this.a.zzlx = this.a.zzjp & (this.a.zzkn ^ -1);
        this.a.zzlx = this.a.zzkn ^ this.a.zzlx;
        this.a.zzlj = this.a.zzkn & (this.a.zzlj ^ -1);
        this.a.zzlj = this.a.zzlk ^ this.a.zzlj;
        this.a.zzlu = this.a.zzkn & (this.a.zzlu ^ -1);
        this.a.zzlu = this.a.zzlo ^ this.a.zzlu;
        this.a.zzlu = this.a.zzid & this.a.zzlu;
        this.a.zzlu = this.a.zzmv ^ this.a.zzlu;
        this.a.zzji = this.a.zzlu ^ this.a.zzji;
        this.a.zzmj = this.a.zzmj & (this.a.zzkn ^ -1);
        this.a.zzmj = this.a.zzlo ^ this.a.zzmj;
        this.a.zzmj = this.a.zzid & this.a.zzmj;
        this.a.zzmj = this.a.zznk ^ this.a.zzmj;
        this.a.zzje = this.a.zzmj ^ this.a.zzje;
        this.a.zzmj = this.a.zzje | this.a.zzlm;
        this.a.zznk = this.a.zzje | this.a.zzjm;
        this.a.zzlo = this.a.zzkn | this.a.zzkf;
        this.a.zzmc = this.a.zzlo ^ this.a.zzmc;
        this.a.zzll = this.a.zzmc ^ this.a.zzll;
        this.a.zzle = this.a.zzmc ^ this.a.zzle;
        this.a.zzle = this.a.zzid & this.a.zzle;
        this.a.zzmc = this.a.zzjp & this.a.zzlo;
        this.a.zzmc = this.a.zzlr ^ this.a.zzmc;
        this.a.zzlu = this.a.zzmc & this.a.zzjh;
        this.a.zzln = this.a.zzlo ^ this.a.zzln;
        this.a.zzln = this.a.zzjh & (this.a.zzln ^ -1);
        this.a.zzln = this.a.zzlf ^ this.a.zzln;
        this.a.zzln = this.a.zzid & (this.a.zzln ^ -1);
        this.a.zzln = this.a.zzmh ^ this.a.zzln;
        // zzjx is read here, and again in this stretch, in its incoming form. It is replaced only
        // after the zzju block, so those reads must stay above that update.
        this.a.zzln = this.a.zzln & (this.a.zzjx ^ -1);
        this.a.zzmh = this.a.zzlo & (this.a.zzkn ^ -1);
        this.a.zzmv = this.a.zzjp & (this.a.zzmh ^ -1);
        this.a.zzmv = this.a.zzjh & (this.a.zzmv ^ -1);
        this.a.zzlk = this.a.zzjp & (this.a.zzmh ^ -1);
        this.a.zzlk = this.a.zzlr ^ this.a.zzlk;
        this.a.zzlk = this.a.zzlk & (this.a.zzjh ^ -1);
        this.a.zzlk = this.a.zzmc ^ this.a.zzlk;
        this.a.zzlk = this.a.zzid & (this.a.zzlk ^ -1);
        this.a.zzkw = this.a.zzmh ^ this.a.zzkw;
        this.a.zzkw = this.a.zzjh | this.a.zzkw;
        this.a.zzkw = this.a.zzme ^ this.a.zzkw;
        this.a.zzme = this.a.zzkn & (this.a.zzkf ^ -1);
        this.a.zzmc = this.a.zzjp & this.a.zzme;
        this.a.zzme = this.a.zzjp & this.a.zzme;
        this.a.zzme = this.a.zzmh ^ this.a.zzme;
        this.a.zzme = this.a.zzjh & (this.a.zzme ^ -1);
        this.a.zzme = this.a.zzlf ^ this.a.zzme;
        this.a.zzme = this.a.zzid & this.a.zzme;
        this.a.zzme = this.a.zzkw ^ this.a.zzme;
        this.a.zzln = this.a.zzme ^ this.a.zzln;
        // zzkk was read with its incoming value in the earlier blocks. From this line on, steps
        // that read zzkk, including the zzju block, see the updated value.
        this.a.zzkk = this.a.zzln ^ this.a.zzkk;
        this.a.zznd = this.a.zzkn & (this.a.zznd ^ -1);
        this.a.zznd = this.a.zzmi ^ this.a.zznd;
        this.a.zznd = this.a.zzid & (this.a.zznd ^ -1);
        this.a.zznd = this.a.zzlj ^ this.a.zznd;
        // zziq still holds its value from entry here, because it is first reused as scratch only
        // after zzjl is updated. Moving this line below that reuse would mix in a different value.
        this.a.zznd = this.a.zznd ^ this.a.zziq;
        this.a.zzku = this.a.zzku & this.a.zzkn;
        this.a.zzku = this.a.zzkr ^ this.a.zzku;
        this.a.zzku = this.a.zzid & (this.a.zzku ^ -1);
        this.a.zzkr = this.a.zzjp & this.a.zzkn;
        this.a.zzmp = this.a.zzkn & (this.a.zzmp ^ -1);
        this.a.zzmp = this.a.zzmn ^ this.a.zzmp;
        this.a.zzku = this.a.zzmp ^ this.a.zzku;
        // Accumulates into zzjs. The following block combines the new zzjs with the zzka and zzjk
        // terms prepared at the top of the method.
        this.a.zzjs = this.a.zzku ^ this.a.zzjs;
        // Each x & (zzjs ^ -1) below keeps the bits of x outside zzjs. For zzjk = 0b1010 and zzjs
        // = 0b0110, zzjk & ~zzjs is 0b1000.
        this.a.zzku = this.a.zzjs | this.a.zzlb;
        this.a.zzku = this.a.zzka ^ this.a.zzku;
        this.a.zzlh = this.a.zzjs | this.a.zzlh;
        this.a.zzlh = this.a.zznf ^ this.a.zzlh;
        this.a.zzmp = this.a.zzjk & (this.a.zzjs ^ -1);
        this.a.zzmp = this.a.zzmk ^ this.a.zzmp;
        this.a.zzmn = this.a.zzjs | this.a.zzlq;
        this.a.zzmn = this.a.zznf ^ this.a.zzmn;
        this.a.zzlj = this.a.zznf & (this.a.zzjs ^ -1);
        this.a.zzlj = this.a.zzkt ^ this.a.zzlj;
        this.a.zzkt = this.a.zzjs | this.a.zzka;
        // OR with zzka followed by XOR with zzka leaves zzjs & ~zzka. For zzjs = 0b0110 and zzka =
        // 0b1100, the OR is 0b1110, and the XOR gives 0b0010, which equals 0b0110 & 0b0011.
        this.a.zzkt = this.a.zzka ^ this.a.zzkt;
        this.a.zzmi = this.a.zzlb & (this.a.zzjs ^ -1);
        this.a.zzln = this.a.zznf ^ this.a.zzjs;
        this.a.zzme = this.a.zzka & (this.a.zzjs ^ -1);
        this.a.zzme = this.a.zzmk ^ this.a.zzme;
        this.a.zzmk = this.a.zzlq & (this.a.zzjs ^ -1);
        this.a.zzkw = this.a.zzjk & (this.a.zzjs ^ -1);
        this.a.zzlf = this.a.zzjs | this.a.zznf;
        this.a.zzmh = this.a.zzka & (this.a.zzjs ^ -1);
        // zzka & ~zzjs XORed back with zzka leaves zzka & zzjs. For zzka = 0b1100 and zzjs =
        // 0b0110, the mask is 0b1000, and the XOR gives 0b0100.
        this.a.zzmh = this.a.zzka ^ this.a.zzmh;
        this.a.zzlb = this.a.zzlb & (this.a.zzjs ^ -1);
        this.a.zzlb = this.a.zznf ^ this.a.zzlb;
        // zznf is overwritten only after every read of its earlier value in this block. The new
        // value, zzjk with zzjs's bits cleared and then XORed with zzka, is used after zzki is
        // updated.
        this.a.zznf = this.a.zzjk & (this.a.zzjs ^ -1);
        this.a.zznf = this.a.zzka ^ this.a.zznf;
        this.a.zzlr = this.a.zzka & (this.a.zzjs ^ -1);
        this.a.zzni = this.a.zzjs | this.a.zzjk;
        this.a.zzna = this.a.zzkf & this.a.zzkn;
        this.a.zzls = this.a.zzkn & (this.a.zzna ^ -1);
        this.a.zzmz = this.a.zzls ^ this.a.zzmz;
        this.a.zzmz = this.a.zzjh & (this.a.zzmz ^ -1);
        this.a.zzmz = this.a.zznn ^ this.a.zzmz;
        this.a.zzmz = this.a.zzid & this.a.zzmz;
        this.a.zzmc = this.a.zzls ^ this.a.zzmc;
        this.a.zzmv = this.a.zzmc ^ this.a.zzmv;
        this.a.zzmv = this.a.zzid & (this.a.zzmv ^ -1);
        this.a.zzmc = this.a.zzna & this.a.zzjh;
        this.a.zzmc = this.a.zzld ^ this.a.zzmc;
        this.a.zzmc = this.a.zzid & this.a.zzmc;
        this.a.zzmc = this.a.zzll ^ this.a.zzmc;
        this.a.zzmc = this.a.zzjx | this.a.zzmc;
        this.a.zzkr = this.a.zzna ^ this.a.zzkr;
        this.a.zzkr = this.a.zzjh | this.a.zzkr;
        this.a.zzll = this.a.zzna ^ this.a.zzjp;
        this.a.zzkr = this.a.zzll ^ this.a.zzkr;
        this.a.zzlt = this.a.zzkr ^ this.a.zzlt;
        this.a.zzlt = this.a.zzjx | this.a.zzlt;
        this.a.zzll = this.a.zzll ^ this.a.zzjh;
        this.a.zzle = this.a.zzll ^ this.a.zzle;
        this.a.zzmc = this.a.zzle ^ this.a.zzmc;
        // Folds the term built from zzle and zzmc into zzkm. The later zzjq/zzik block reads this
        // updated zzkm.
        this.a.zzkm = this.a.zzmc ^ this.a.zzkm;
        this.a.zzmc = this.a.zzna & (this.a.zzjh ^ -1);
        this.a.zzna = this.a.zzjp & this.a.zzna;
        this.a.zzna = this.a.zzlo ^ this.a.zzna;
        this.a.zzmc = this.a.zzna ^ this.a.zzmc;
        this.a.zzlk = this.a.zzmc ^ this.a.zzlk;
        this.a.zzlt = this.a.zzlk ^ this.a.zzlt;
        // zzio is updated here. It is used as a mask further down, after zziw is formed, so this
        // step must come before those reads.
        this.a.zzio = this.a.zzlt ^ this.a.zzio;
        this.a.zzlu = this.a.zzna ^ this.a.zzlu;
        this.a.zzmv = this.a.zzlu ^ this.a.zzmv;
        this.a.zzlu = this.a.zzjh & (this.a.zzkn ^ -1);
        this.a.zzlu = this.a.zzlx ^ this.a.zzlu;
        this.a.zzmz = this.a.zzlu ^ this.a.zzmz;
        this.a.zzmz = this.a.zzmz & (this.a.zzjx ^ -1);
        this.a.zzmz = this.a.zzmv ^ this.a.zzmz;
        this.a.zzim = this.a.zzmz ^ this.a.zzim;
        // zzmz and zzlu both take zziu | zzim. Their previous values were consumed on the lines
        // just above, and each copy is then changed on its own path.
        this.a.zzmz = this.a.zziu | this.a.zzim;
        this.a.zzmv = this.a.zzim & (this.a.zziu ^ -1);
        this.a.zzlu = this.a.zziu | this.a.zzim;
        this.a.zznl = this.a.zziq & this.a.zznl;
        this.a.zznl = this.a.zznj ^ this.a.zznl;
        this.a.zznl = this.a.zzjo & (this.a.zznl ^ -1);
        this.a.zznl = this.a.zznb ^ this.a.zznl;
        this.a.zzlg = this.a.zznl ^ this.a.zzlg;
        // zzjl is updated here. The next stretch splits zzjl, zzin and zzkh into masks such as
        // zzin & ~zzjl, zzjl & ~zzin and zzjl | zzin, reusing zzlg, zzna, zzlk and zznb as
        // scratch.
        this.a.zzjl = this.a.zzlg ^ this.a.zzjl;
        this.a.zzlg = this.a.zzjl ^ this.a.zzin;
        this.a.zznb = this.a.zzkh & this.a.zzlg;
        this.a.zznj = this.a.zzlg | this.a.zzif;
        // First write to zziq in the method, so every read of it above saw its value from entry.
        // From here zziq is a scratch slot until the accumulation steps near the end.
        this.a.zziq = this.a.zzkh & (this.a.zzlg ^ -1);
        this.a.zziq = this.a.zzlg ^ this.a.zziq;
        this.a.zziq = this.a.zziq & (this.a.zzif ^ -1);
        this.a.zzlx = this.a.zzkh & this.a.zzlg;
        this.a.zzlx = this.a.zzin ^ this.a.zzlx;
        this.a.zzlx = this.a.zzlx & this.a.zzjd;
        this.a.zzlg = this.a.zzlg ^ this.a.zzkh;
        this.a.zzna = this.a.zzin & (this.a.zzjl ^ -1);
        this.a.zzlt = this.a.zzkh & this.a.zzna;
        this.a.zzlt = this.a.zzin ^ this.a.zzlt;
        this.a.zzlt = this.a.zzif | this.a.zzlt;
        this.a.zzlk = this.a.zzkh & this.a.zzna;
        this.a.zzlk = this.a.zzlk & (this.a.zzif ^ -1);
        this.a.zznb = this.a.zzna ^ this.a.zznb;
        this.a.zznb = this.a.zznb & (this.a.zzif ^ -1);
        this.a.zzna = this.a.zzjl & (this.a.zzin ^ -1);
        this.a.zzmc = this.a.zzkh & this.a.zzna;
        this.a.zzlo = this.a.zzif & this.a.zzmc;
        this.a.zzlo = this.a.zzmc ^ this.a.zzlo;
        this.a.zzlo = this.a.zzjd & (this.a.zzlo ^ -1);
        this.a.zzlk = this.a.zzmc ^ this.a.zzlk;
        this.a.zzlk = this.a.zzlk & this.a.zzjd;
        // zzle and zzna both take zzkh & zzna. zzle must be taken first, because the next line
        // overwrites zzna with that same AND.
        this.a.zzle = this.a.zzkh & this.a.zzna;
        this.a.zzna = this.a.zzkh & this.a.zzna;
        this.a.zzll = this.a.zzkh & (this.a.zzjl ^ -1);
        this.a.zzkr = this.a.zzjl | this.a.zzin;
        this.a.zzld = this.a.zzkh & this.a.zzkr;
        this.a.zzlt = this.a.zzld ^ this.a.zzlt;
        this.a.zzld = this.a.zzkh & (this.a.zzkr ^ -1);
        this.a.zzls = this.a.zzif | this.a.zzld;
        this.a.zzls = this.a.zzlg ^ this.a.zzls;
        this.a.zzlk = this.a.zzls ^ this.a.zzlk;
        this.a.zzls = this.a.zzkr & (this.a.zzin ^ -1);
        this.a.zzle = this.a.zzls ^ this.a.zzle;
        this.a.zznb = this.a.zzle ^ this.a.zznb;
        this.a.zznb = this.a.zzjd & (this.a.zznb ^ -1);
        this.a.zznb = this.a.zzlt ^ this.a.zznb;
        this.a.zzll = this.a.zzls ^ this.a.zzll;
        this.a.zzll = this.a.zzif & (this.a.zzll ^ -1);
        this.a.zznr = this.a.zzjl & this.a.zznr;
        this.a.zznr = this.a.zznp ^ this.a.zznr;
        // Accumulates into zziy. The lines that follow form its combinations with zzjg and zzii,
        // which zzii, zziy and zzjg then share.
        this.a.zziy = this.a.zznr ^ this.a.zziy;
        this.a.zznr = this.a.zziy & (this.a.zzjg ^ -1);
        this.a.zznp = this.a.zznr & (this.a.zzii ^ -1);
        this.a.zznr = this.a.zznr ^ this.a.zzii;
        this.a.zzlt = this.a.zzjg & this.a.zziy;
        this.a.zzle = this.a.zziy & (this.a.zzlt ^ -1);
        this.a.zzng = this.a.zzle ^ this.a.zzng;
        this.a.zzle = this.a.zzlt ^ this.a.zzii;
        this.a.zznn = this.a.zzlt & (this.a.zzii ^ -1);
        this.a.zznn = this.a.zzlt ^ this.a.zznn;
        this.a.zzlt = this.a.zzii | this.a.zziy;
        this.a.zzlt = this.a.zzjg ^ this.a.zzlt;
        this.a.zzmr = this.a.zzjg & (this.a.zziy ^ -1);
        this.a.zznp = this.a.zzmr ^ this.a.zznp;
        this.a.zzmr = this.a.zziy & (this.a.zzii ^ -1);
        this.a.zzmr = this.a.zziy ^ this.a.zzmr;
        this.a.zzmg = this.a.zzjg ^ this.a.zziy;
        this.a.zzmo = this.a.zzmg & (this.a.zzii ^ -1);
        this.a.zzmm = this.a.zziy | this.a.zzjg;
        this.a.zzla = this.a.zzmm ^ this.a.zzla;
        this.a.zzmq = this.a.zzmm & (this.a.zzii ^ -1);
        this.a.zzmq = this.a.zziy ^ this.a.zzmq;
        this.a.zzmo = this.a.zzmm ^ this.a.zzmo;
        // zzmm and zzne both start from zzii | zziy. Only zzne is changed right away, by XOR with
        // zzjg ^ zziy.
        this.a.zzmm = this.a.zzii | this.a.zziy;
        this.a.zzne = this.a.zzii | this.a.zziy;
        this.a.zzne = this.a.zzmg ^ this.a.zzne;
        this.a.zzmg = this.a.zzkh & (this.a.zzjl ^ -1);
        this.a.zzmg = this.a.zzjl ^ this.a.zzmg;
        this.a.zzll = this.a.zzmg ^ this.a.zzll;
        this.a.zzml = this.a.zzif & this.a.zzmg;
        this.a.zzml = this.a.zzmg ^ this.a.zzml;
        this.a.zzmg = this.a.zzmg | this.a.zzif;
        this.a.zzmg = this.a.zzld ^ this.a.zzmg;
        this.a.zzmg = this.a.zzjd & (this.a.zzmg ^ -1);
        this.a.zzmg = this.a.zzll ^ this.a.zzmg;
        this.a.zzmg = this.a.zziv & this.a.zzmg;
        this.a.zzmg = this.a.zznb ^ this.a.zzmg;
        // Folds the term built from zzll, zziv and zznb into zzjc. zzlu is ORed with the new zzjc
        // on the next line.
        this.a.zzjc = this.a.zzmg ^ this.a.zzjc;
        this.a.zzlu = this.a.zzjc | this.a.zzlu;
        this.a.zzks = this.a.zzjl & (this.a.zzks ^ -1);
        this.a.zzks = this.a.zzmy ^ this.a.zzks;
        // Accumulates into zzik. This value feeds the zzjg/zzke masks here and later the zzjq and
        // zzjw combinations.
        this.a.zzik = this.a.zzks ^ this.a.zzik;
        this.a.zzks = this.a.zzjg & this.a.zzik;
        this.a.zzmy = this.a.zzks & (this.a.zzke ^ -1);
        this.a.zzmy = this.a.zzks ^ this.a.zzmy;
        this.a.zzks = this.a.zzkm & this.a.zzik;
        this.a.zzmg = this.a.zzke | this.a.zzik;
        this.a.zznb = this.a.zzke | this.a.zzik;
        this.a.zzll = this.a.zzjg & (this.a.zzik ^ -1);
        this.a.zzmg = this.a.zzll ^ this.a.zzmg;
        this.a.zzll = this.a.zzjg & this.a.zzik;
        this.a.zzld = this.a.zzik & (this.a.zzke ^ -1);
        this.a.zzno = this.a.zzkh & (this.a.zzjl ^ -1);
        this.a.zzlz = this.a.zzif & (this.a.zzno ^ -1);
        this.a.zzlz = this.a.zzjl ^ this.a.zzlz;
        this.a.zzlz = this.a.zzjd & this.a.zzlz;
        this.a.zzlz = this.a.zzml ^ this.a.zzlz;
        this.a.zzlz = this.a.zziv & (this.a.zzlz ^ -1);
        this.a.zzno = this.a.zzno & (this.a.zzif ^ -1);
        this.a.zzno = this.a.zzmc ^ this.a.zzno;
        this.a.zzno = this.a.zzjd & (this.a.zzno ^ -1);
        this.a.zzno = this.a.zziq ^ this.a.zzno;
        this.a.zzno = this.a.zziv & this.a.zzno;
        this.a.zzno = this.a.zzlk ^ this.a.zzno;
        // zzjq is updated here. The block below builds many terms from zzjq, zzik, zzkm and zzja,
        // parking them in fields from zznq through zzoe until zzis is ready.
        this.a.zzjq = this.a.zzno ^ this.a.zzjq;
        this.a.zzno = this.a.zzkg ^ this.a.zzjq;
        this.a.zzlk = this.a.zzno & (this.a.zzko ^ -1);
        this.a.zziq = this.a.zzkm & this.a.zzjq;
        this.a.zzmc = this.a.zzik ^ this.a.zzjq;
        this.a.zzml = this.a.zzmc ^ this.a.zzkm;
        this.a.zzly = this.a.zzkm & (this.a.zzmc ^ -1);
        this.a.zzly = this.a.zzik ^ this.a.zzly;
        this.a.zzmt = this.a.zzjq | this.a.zzkg;
        this.a.zzns = this.a.zzko | this.a.zzjq;
        this.a.zznq = this.a.zzjq & (this.a.zzik ^ -1);
        this.a.zziq = this.a.zznq ^ this.a.zziq;
        this.a.zzmb = this.a.zzkm & this.a.zznq;
        this.a.zzmb = this.a.zzjq ^ this.a.zzmb;
        this.a.zzmf = this.a.zzkm & (this.a.zznq ^ -1);
        this.a.zzmf = this.a.zzik ^ this.a.zzmf;
        this.a.zzmf = this.a.zzja & this.a.zzmf;
        this.a.zznt = this.a.zzjq & (this.a.zznq ^ -1);
        this.a.zznu = this.a.zzik & this.a.zzjq;
        this.a.zznu = this.a.zzkm & this.a.zznu;
        this.a.zznv = this.a.zzik & (this.a.zzjq ^ -1);
        // zznw and, two lines down, zznx both start from zzkm & ~zznv. zznw is finished at once by
        // XOR with zzmc, while zznx waits until zzoe is formed.
        this.a.zznw = this.a.zzkm & (this.a.zznv ^ -1);
        this.a.zznw = this.a.zzmc ^ this.a.zznw;
        this.a.zznx = this.a.zzkm & (this.a.zznv ^ -1);
        this.a.zzny = this.a.zzjq | this.a.zznv;
        this.a.zznz = this.a.zzkm & this.a.zzny;
        this.a.zzny = this.a.zzkm & this.a.zzny;
        this.a.zzny = this.a.zznq ^ this.a.zzny;
        this.a.zzny = this.a.zzja & this.a.zzny;
        // zzoa, zzob, zzod and later zzmc each start from zzkm & zznv and are then shaped
        // differently. zzmc is last because its old value is read by zzod first.
        this.a.zzoa = this.a.zzkm & this.a.zznv;
        this.a.zzoa = this.a.zzja & (this.a.zzoa ^ -1);
        this.a.zzob = this.a.zzkm & this.a.zznv;
        this.a.zzob = this.a.zznv ^ this.a.zzob;
        this.a.zzob = this.a.zzja & (this.a.zzob ^ -1);
        this.a.zzoc = this.a.zzkm & (this.a.zznv ^ -1);
        this.a.zzoc = this.a.zznv ^ this.a.zzoc;
        this.a.zzod = this.a.zzkm & this.a.zznv;
        this.a.zzod = this.a.zzmc ^ this.a.zzod;
        this.a.zzmc = this.a.zzkm & this.a.zznv;
        this.a.zzmc = this.a.zznt ^ this.a.zzmc;
        this.a.zznt = this.a.zzkm & this.a.zzjq;
        this.a.zznt = this.a.zzjq ^ this.a.zznt;
        this.a.zznt = this.a.zzja & this.a.zznt;
        this.a.zzoe = this.a.zzik | this.a.zzjq;
        this.a.zznx = this.a.zzoe ^ this.a.zznx;
        this.a.zzoe = this.a.zzkm & (this.a.zzoe ^ -1);
        this.a.zzoe = this.a.zzjq ^ this.a.zzoe;
        this.a.zzky = this.a.zzky & this.a.zzjl;
        this.a.zzky = this.a.zzlv ^ this.a.zzky;
        // zzki is updated here. Most steps from this point until zzid is updated combine zzki with
        // zzjm, zzje and zzig.
        this.a.zzki = this.a.zzky ^ this.a.zzki;
        this.a.zzlf = this.a.zzki | this.a.zzlf;
        this.a.zzlf = this.a.zzlb ^ this.a.zzlf;
        this.a.zzky = this.a.zzki & (this.a.zzjm ^ -1);
        this.a.zzlv = this.a.zzky & (this.a.zzje ^ -1);
        this.a.zzlv = this.a.zzky ^ this.a.zzlv;
        this.a.zzof = this.a.zzlv | this.a.zzig;
        this.a.zzky = this.a.zzje | this.a.zzky;
        this.a.zzky = this.a.zzki ^ this.a.zzky;
        this.a.zzky = this.a.zzig & (this.a.zzky ^ -1);
        this.a.zzlr = this.a.zzki & (this.a.zzlr ^ -1);
        this.a.zzlr = this.a.zzku ^ this.a.zzlr;
        this.a.zzlr = this.a.zzig & this.a.zzlr;
        this.a.zzkt = this.a.zzki & (this.a.zzkt ^ -1);
        this.a.zzkt = this.a.zzlb ^ this.a.zzkt;
        this.a.zzlr = this.a.zzkt ^ this.a.zzlr;
        this.a.zzku = this.a.zzki & (this.a.zzka ^ -1);
        this.a.zzku = this.a.zzmn ^ this.a.zzku;
        this.a.zzku = this.a.zzku ^ this.a.zzig;
        this.a.zzog = this.a.zzni & (this.a.zzki ^ -1);
        this.a.zzog = this.a.zzln ^ this.a.zzog;
        this.a.zzni = this.a.zzki & this.a.zzni;
        this.a.zzni = this.a.zzmi ^ this.a.zzni;
        this.a.zzmp = this.a.zzmp & this.a.zzki;
        this.a.zzmp = this.a.zzlq ^ this.a.zzmp;
        this.a.zzmp = this.a.zzig | this.a.zzmp;
        this.a.zzmp = this.a.zzog ^ this.a.zzmp;
        this.a.zzln = this.a.zzki & this.a.zzln;
        this.a.zzln = this.a.zzmk ^ this.a.zzln;
        this.a.zzln = this.a.zzln & (this.a.zzig ^ -1);
        this.a.zzmk = this.a.zzki | this.a.zzig;
        this.a.zzmk = this.a.zzlv ^ this.a.zzmk;
        this.a.zznf = this.a.zznf & this.a.zzki;
        this.a.zznf = this.a.zzig | this.a.zznf;
        this.a.zznf = this.a.zzni ^ this.a.zznf;
        this.a.zznf = this.a.zzjc | this.a.zznf;
        this.a.zznf = this.a.zzlr ^ this.a.zznf;
        // zzjn was read with its incoming value in the early blocks. Its updated value is what the
        // zzix and zzjf masks further down see.
        this.a.zzjn = this.a.zznf ^ this.a.zzjn;
        // zzlr, zzni, zzog and zzlv all start from zznf & ~zzje, which here equals zzjm & zzki &
        // ~zzje. Each copy is then carried into a different result.
        this.a.zznf = this.a.zzjm & this.a.zzki;
        this.a.zzlr = this.a.zznf & (this.a.zzje ^ -1);
        this.a.zzni = this.a.zznf & (this.a.zzje ^ -1);
        this.a.zzog = this.a.zznf & (this.a.zzje ^ -1);
        this.a.zzog = this.a.zzog & (this.a.zzig ^ -1);
        this.a.zzog = this.a.zzlv ^ this.a.zzog;
        this.a.zzlv = this.a.zznf & (this.a.zzje ^ -1);
        this.a.zzlq = this.a.zzki ^ this.a.zzjm;
        this.a.zzlr = this.a.zzlq ^ this.a.zzlr;
        this.a.zzlr = this.a.zzig & this.a.zzlr;
        this.a.zzoh = this.a.zzlq & (this.a.zzje ^ -1);
        this.a.zzoi = this.a.zzlq ^ this.a.zzje;
        this.a.zzky = this.a.zzoi ^ this.a.zzky;
        this.a.zzoi = this.a.zzmh & this.a.zzki;
        this.a.zzoi = this.a.zzmi ^ this.a.zzoi;
        this.a.zzmh = this.a.zzmh & this.a.zzki;
        this.a.zzmh = this.a.zzlh ^ this.a.zzmh;
        this.a.zzmh = this.a.zzmh | this.a.zzig;
        this.a.zzmh = this.a.zzoi ^ this.a.zzmh;
        this.a.zzmh = this.a.zzmh & (this.a.zzjc ^ -1);
        this.a.zzoi = this.a.zzjm & (this.a.zzki ^ -1);
        this.a.zzlh = this.a.zzjm & (this.a.zzoi ^ -1);
        this.a.zznk = this.a.zzlh ^ this.a.zznk;
        this.a.zzni = this.a.zzlh ^ this.a.zzni;
        this.a.zzmi = this.a.zzig & (this.a.zzni ^ -1);
        this.a.zznh = this.a.zzni ^ this.a.zznh;
        this.a.zzni = this.a.zzje | this.a.zzlh;
        this.a.zzni = this.a.zzlq ^ this.a.zzni;
        this.a.zzlr = this.a.zzni ^ this.a.zzlr;
        this.a.zzni = this.a.zzje | this.a.zzlh;
        this.a.zzni = this.a.zzjm ^ this.a.zzni;
        this.a.zzni = this.a.zzig & (this.a.zzni ^ -1);
        this.a.zzni = this.a.zznk ^ this.a.zzni;
        this.a.zzlh = this.a.zzje | this.a.zzlh;
        this.a.zzlh = this.a.zznf ^ this.a.zzlh;
        this.a.zzli = this.a.zzlh ^ this.a.zzli;
        this.a.zznf = this.a.zzoi & (this.a.zzje ^ -1);
        this.a.zznf = this.a.zzjm ^ this.a.zznf;
        this.a.zznk = this.a.zzig | this.a.zznf;
        this.a.zznk = this.a.zzjm ^ this.a.zznk;
        this.a.zznf = this.a.zzig & this.a.zznf;
        this.a.zzoj = this.a.zzoi ^ this.a.zzje;
        this.a.zzkv = this.a.zzoj ^ this.a.zzkv;
        this.a.zzoj = this.a.zzje | this.a.zzoi;
        this.a.zzoj = this.a.zzlq ^ this.a.zzoj;
        this.a.zzlq = this.a.zzig & this.a.zzoj;
        this.a.zzlq = this.a.zzio | this.a.zzlq;
        this.a.zznf = this.a.zzoj ^ this.a.zznf;
        this.a.zzlj = this.a.zzki | this.a.zzlj;
        this.a.zzlj = this.a.zzmn ^ this.a.zzlj;
        this.a.zzlj = this.a.zzlj & (this.a.zzig ^ -1);
        this.a.zzlj = this.a.zzkt ^ this.a.zzlj;
        this.a.zzmh = this.a.zzlj ^ this.a.zzmh;
        // zzid was read many times above in its incoming form. Only the zzkf step near the end
        // reads this updated value.
        this.a.zzid = this.a.zzmh ^ this.a.zzid;
        this.a.zzmh = this.a.zzje | this.a.zzki;
        this.a.zzmh = this.a.zzoi ^ this.a.zzmh;
        this.a.zzoi = this.a.zzki | this.a.zzjm;
        this.a.zzlv = this.a.zzoi ^ this.a.zzlv;
        this.a.zzmi = this.a.zzlv ^ this.a.zzmi;
        this.a.zzof = this.a.zzoi ^ this.a.zzof;
        this.a.zzoh = this.a.zzoi ^ this.a.zzoh;
        this.a.zzoh = this.a.zzig & (this.a.zzoh ^ -1);
        this.a.zzoh = this.a.zzlh ^ this.a.zzoh;
        this.a.zzoi = this.a.zzig & (this.a.zzoi ^ -1);
        this.a.zzoi = this.a.zzmh ^ this.a.zzoi;
        this.a.zzkw = this.a.zzkw & this.a.zzki;
        this.a.zzln = this.a.zzkw ^ this.a.zzln;
        this.a.zzln = this.a.zzjc | this.a.zzln;
        this.a.zzln = this.a.zzku ^ this.a.zzln;
        // zzir is updated here, after the early zzma step has already read its incoming value.
        this.a.zzir = this.a.zzln ^ this.a.zzir;
        this.a.zzme = this.a.zzme & (this.a.zzki ^ -1);
        this.a.zzme = this.a.zzlb ^ this.a.zzme;
        this.a.zzme = this.a.zzme & (this.a.zzig ^ -1);
        this.a.zzme = this.a.zzlf ^ this.a.zzme;
        this.a.zzme = this.a.zzme & (this.a.zzjc ^ -1);
        this.a.zzme = this.a.zzmp ^ this.a.zzme;
        this.a.zzme = this.a.zzme ^ this.a.zziv;
        this.a.zzmp = this.a.zzin & this.a.zzjl;
        this.a.zzlf = this.a.zzin & (this.a.zzmp ^ -1);
        this.a.zzlf = this.a.zzkh & (this.a.zzlf ^ -1);
        this.a.zzlf = this.a.zzls ^ this.a.zzlf;
        this.a.zzlf = this.a.zzif & (this.a.zzlf ^ -1);
        this.a.zzlf = this.a.zzjd & (this.a.zzlf ^ -1);
        this.a.zzna = this.a.zzmp ^ this.a.zzna;
        this.a.zzna = this.a.zzif | this.a.zzna;
        this.a.zzna = this.a.zzjl ^ this.a.zzna;
        this.a.zzlx = this.a.zzna ^ this.a.zzlx;
        this.a.zzlx = this.a.zziv & (this.a.zzlx ^ -1);
        // zziv was read with its incoming value by the steps just above. From here it is scratch,
        // built from zzkh, zzmp and zzif.
        this.a.zziv = this.a.zzkh & (this.a.zzmp ^ -1);
        this.a.zziv = this.a.zzif & (this.a.zziv ^ -1);
        this.a.zziv = this.a.zzlg ^ this.a.zziv;
        this.a.zzlf = this.a.zziv ^ this.a.zzlf;
        this.a.zzlz = this.a.zzlf ^ this.a.zzlz;
        // Accumulates into zzjw. The block that follows splits zzjw, zzik and zzjg into masks,
        // with zzke applied to several of them.
        this.a.zzjw = this.a.zzlz ^ this.a.zzjw;
        this.a.zzlz = this.a.zzik & (this.a.zzjw ^ -1);
        this.a.zzlf = this.a.zzjg & this.a.zzlz;
        this.a.zziv = this.a.zzjg & (this.a.zzlz ^ -1);
        this.a.zziv = this.a.zziv & (this.a.zzke ^ -1);
        this.a.zzlg = this.a.zzjg & this.a.zzlz;
        this.a.zzkz = this.a.zzlg ^ this.a.zzkz;
        this.a.zzna = this.a.zzik & (this.a.zzlz ^ -1);
        this.a.zzls = this.a.zzjg & (this.a.zzna ^ -1);
        this.a.zzld = this.a.zzna ^ this.a.zzld;
        this.a.zzlb = this.a.zzke | this.a.zzna;
        this.a.zzlb = this.a.zzna ^ this.a.zzlb;
        this.a.zzln = this.a.zzna & (this.a.zzke ^ -1);
        this.a.zzna = this.a.zzjg & (this.a.zzna ^ -1);
        this.a.zzku = this.a.zzjg & (this.a.zzlz ^ -1);
        this.a.zzll = this.a.zzlz ^ this.a.zzll;
        this.a.zzkw = this.a.zzll & (this.a.zzke ^ -1);
        this.a.zzmh = this.a.zzjw ^ this.a.zzik;
        this.a.zzna = this.a.zzmh ^ this.a.zzna;
        this.a.zzln = this.a.zzna ^ this.a.zzln;
        this.a.zzna = this.a.zzjg & (this.a.zzmh ^ -1);
        this.a.zzlh = this.a.zzjg & this.a.zzjw;
        this.a.zzlh = this.a.zzmh ^ this.a.zzlh;
        this.a.zzlh = this.a.zzlh ^ this.a.zzke;
        this.a.zzlv = this.a.zzjw & this.a.zzik;
        this.a.zzlj = this.a.zzjg & this.a.zzlv;
        this.a.zzls = this.a.zzlv ^ this.a.zzls;
        this.a.zzls = this.a.zzls & (this.a.zzke ^ -1);
        this.a.zzls = this.a.zzlg ^ this.a.zzls;
        this.a.zzlv = this.a.zzjg & this.a.zzlv;
        this.a.zzlg = this.a.zzik | this.a.zzjw;
        this.a.zzlf = this.a.zzlg ^ this.a.zzlf;
        this.a.zzlj = this.a.zzlg ^ this.a.zzlj;
        this.a.zzlj = this.a.zzke & (this.a.zzlj ^ -1);
        this.a.zzlj = this.a.zzll ^ this.a.zzlj;
        this.a.zzll = this.a.zzjg & (this.a.zzlg ^ -1);
        this.a.zzkt = this.a.zzjw & (this.a.zzik ^ -1);
        this.a.zzmn = this.a.zzjg & this.a.zzkt;
        this.a.zzmn = this.a.zzmh ^ this.a.zzmn;
        this.a.zziv = this.a.zzmn ^ this.a.zziv;
        this.a.zzmn = this.a.zzjg & this.a.zzkt;
        this.a.zzmn = this.a.zzlg ^ this.a.zzmn;
        this.a.zzmn = this.a.zzke & (this.a.zzmn ^ -1);
        this.a.zzlg = this.a.zzik | this.a.zzkt;
        this.a.zzna = this.a.zzlg ^ this.a.zzna;
        this.a.zzkw = this.a.zzna ^ this.a.zzkw;
        this.a.zzll = this.a.zzlg ^ this.a.zzll;
        this.a.zzna = this.a.zzll & (this.a.zzke ^ -1);
        this.a.zzna = this.a.zzlf ^ this.a.zzna;
        this.a.zzmn = this.a.zzll ^ this.a.zzmn;
        this.a.zzku = this.a.zzlg ^ this.a.zzku;
        this.a.zzku = this.a.zzku & (this.a.zzke ^ -1);
        this.a.zzku = this.a.zzlv ^ this.a.zzku;
        this.a.zzkt = this.a.zzjg & (this.a.zzkt ^ -1);
        this.a.zzkt = this.a.zzlz ^ this.a.zzkt;
        this.a.zznb = this.a.zzkt ^ this.a.zznb;
        this.a.zzmp = this.a.zzkh & (this.a.zzmp ^ -1);
        this.a.zzmp = this.a.zzkr ^ this.a.zzmp;
        this.a.zznj = this.a.zzmp ^ this.a.zznj;
        this.a.zzlo = this.a.zznj ^ this.a.zzlo;
        this.a.zzlx = this.a.zzlo ^ this.a.zzlx;
        // zzju is updated here. The following block finally reads the zzlc, zzms, zzma, zznm, zzkx
        // and zzlm values held since zzii was updated, so none of those slots may be reused before
        // this point.
        this.a.zzju = this.a.zzlx ^ this.a.zzju;
        this.a.zzlx = this.a.zzju & this.a.zzlc;
        this.a.zzlx = this.a.zzje | this.a.zzlx;
        this.a.zzlo = this.a.zzju & this.a.zzlc;
        this.a.zzlo = this.a.zzlm ^ this.a.zzlo;
        this.a.zznj = this.a.zzju & (this.a.zzms ^ -1);
        this.a.zznj = this.a.zznj & (this.a.zzje ^ -1);
        this.a.zzmp = this.a.zzju & this.a.zzii;
        this.a.zzmp = this.a.zzkc ^ this.a.zzmp;
        this.a.zzmp = this.a.zzmp & (this.a.zzje ^ -1);
        this.a.zzkr = this.a.zzju & (this.a.zzkx ^ -1);
        this.a.zzkr = this.a.zzii ^ this.a.zzkr;
        this.a.zzlz = this.a.zzju & this.a.zznm;
        this.a.zzlz = this.a.zzlz & (this.a.zzje ^ -1);
        this.a.zzlz = this.a.zzlo ^ this.a.zzlz;
        this.a.zzlz = this.a.zzlz | this.a.zzjm;
        this.a.zzlo = this.a.zzju & this.a.zznm;
        this.a.zzlo = this.a.zzlm ^ this.a.zzlo;
        this.a.zzlo = this.a.zzje & (this.a.zzlo ^ -1);
        this.a.zzkx = this.a.zzju & (this.a.zzkx ^ -1);
        this.a.zzkx = this.a.zzlc ^ this.a.zzkx;
        this.a.zzlv = this.a.zzju & (this.a.zznm ^ -1);
        this.a.zzma = this.a.zzju & (this.a.zzma ^ -1);
        this.a.zzma = this.a.zzii ^ this.a.zzma;
        this.a.zzma = this.a.zzje | this.a.zzma;
        this.a.zzma = this.a.zzkc ^ this.a.zzma;
        this.a.zzma = this.a.zzma & (this.a.zzjm ^ -1);
        this.a.zzlg = this.a.zzju & this.a.zzii;
        this.a.zzlg = this.a.zzms ^ this.a.zzlg;
        this.a.zzll = this.a.zzje & (this.a.zzlg ^ -1);
        this.a.zzlg = this.a.zzje & this.a.zzlg;
        this.a.zzlm = this.a.zzlm ^ this.a.zzju;
        this.a.zzlg = this.a.zzlm ^ this.a.zzlg;
        this.a.zzlf = this.a.zzlm & (this.a.zzje ^ -1);
        this.a.zzmh = this.a.zzje | this.a.zzlm;
        this.a.zzmh = this.a.zzkr ^ this.a.zzmh;
        this.a.zzkr = this.a.zzju & this.a.zzms;
        this.a.zzoj = this.a.zzkr & (this.a.zzje ^ -1);
        this.a.zzoj = this.a.zzlv ^ this.a.zzoj;
        this.a.zzoj = this.a.zzkk | this.a.zzoj;
        this.a.zzkr = this.a.zzkr & (this.a.zzje ^ -1);
        this.a.zzkr = this.a.zzkc ^ this.a.zzkr;
        this.a.zzkr = this.a.zzkr & (this.a.zzjm ^ -1);
        this.a.zzms = this.a.zzju & this.a.zzms;
        this.a.zzms = this.a.zzlc ^ this.a.zzms;
        this.a.zzlc = this.a.zzms & (this.a.zzje ^ -1);
        this.a.zzlc = this.a.zzlm ^ this.a.zzlc;
        this.a.zzkr = this.a.zzlc ^ this.a.zzkr;
        this.a.zzlx = this.a.zzms ^ this.a.zzlx;
        this.a.zzlz = this.a.zzlx ^ this.a.zzlz;
        this.a.zzoj = this.a.zzlz ^ this.a.zzoj;
        // Accumulates into zzix. The next three lines take its split against zzjn, two of which
        // are the same zzjn & ~zzix.
        this.a.zzix = this.a.zzoj ^ this.a.zzix;
        this.a.zzoj = this.a.zzjn & (this.a.zzix ^ -1);
        this.a.zzlz = this.a.zzjn & this.a.zzix;
        this.a.zzlx = this.a.zzjn & (this.a.zzix ^ -1);
        this.a.zzlo = this.a.zzms ^ this.a.zzlo;
        this.a.zzlo = this.a.zzjm | this.a.zzlo;
        this.a.zzlo = this.a.zzlg ^ this.a.zzlo;
        this.a.zzlg = this.a.zzju & this.a.zzkc;
        this.a.zzlg = this.a.zzii ^ this.a.zzlg;
        this.a.zzmj = this.a.zzlg ^ this.a.zzmj;
        this.a.zzma = this.a.zzmj ^ this.a.zzma;
        this.a.zzmj = this.a.zznm ^ this.a.zzju;
        this.a.zzll = this.a.zzmj ^ this.a.zzll;
        this.a.zzll = this.a.zzll & (this.a.zzjm ^ -1);
        this.a.zzll = this.a.zznj ^ this.a.zzll;
        this.a.zzll = this.a.zzll | this.a.zzkk;
        this.a.zzll = this.a.zzkr ^ this.a.zzll;
        this.a.zzll = this.a.zzll ^ this.a.zzkh;
        this.a.zzmp = this.a.zzmj ^ this.a.zzmp;
        this.a.zzmp = this.a.zzmp | this.a.zzjm;
        this.a.zzmp = this.a.zzmh ^ this.a.zzmp;
        this.a.zzmp = this.a.zzmp & (this.a.zzkk ^ -1);
        this.a.zzmp = this.a.zzlo ^ this.a.zzmp;
        // zzij is updated only here. All earlier reads, including the early zzla mask and the zzkd
        // split, used its value from entry.
        this.a.zzij = this.a.zzmp ^ this.a.zzij;
        this.a.zzmp = this.a.zzju & (this.a.zzii ^ -1);
        this.a.zzmp = this.a.zznm ^ this.a.zzmp;
        this.a.zzlf = this.a.zzmp ^ this.a.zzlf;
        this.a.zzlf = this.a.zzlf | this.a.zzjm;
        this.a.zzlf = this.a.zzkx ^ this.a.zzlf;
        this.a.zzlf = this.a.zzlf | this.a.zzkk;
        this.a.zzlf = this.a.zzma ^ this.a.zzlf;
        // zzjx is updated here, after all of its earlier reads. This closes the chain that started
        // from zzju.
        this.a.zzjx = this.a.zzlf ^ this.a.zzjx;
        this.a.zzmu = this.a.zzjl & (this.a.zzmu ^ -1);
        this.a.zzmu = this.a.zzmw ^ this.a.zzmu;
        this.a.zzjy = this.a.zzmu ^ this.a.zzjy;
        this.a.zznc = this.a.zznl ^ this.a.zznc;
        // zzjz is updated here. The lines that follow combine it with zzjr, zzjj, zzif and zzjb,
        // and their terms end in zziw.
        this.a.zzjz = this.a.zznc ^ this.a.zzjz;
        this.a.zznc = this.a.zzjr ^ this.a.zzjz;
        this.a.zznl = this.a.zzjj & this.a.zznc;
        this.a.zznl = this.a.zzif & this.a.zznl;
        this.a.zznl = this.a.zzlp ^ this.a.zznl;
        this.a.zzmu = this.a.zzjj & this.a.zznc;
        this.a.zzmw = this.a.zznc ^ this.a.zzjj;
        this.a.zzkp = this.a.zzmw ^ this.a.zzkp;
        this.a.zzmw = this.a.zzif & (this.a.zzmw ^ -1);
        this.a.zzmw = this.a.zzlw ^ this.a.zzmw;
        this.a.zzmw = this.a.zzmw & (this.a.zzjb ^ -1);
        this.a.zzmw = this.a.zzjz ^ this.a.zzmw;
        this.a.zzmw = this.a.zzmw & (this.a.zzkh ^ -1);
        this.a.zzmx = this.a.zzjz ^ this.a.zzmx;
        this.a.zzlf = this.a.zzif & (this.a.zzmx ^ -1);
        this.a.zzlf = this.a.zzlp ^ this.a.zzlf;
        this.a.zzlf = this.a.zzlf & (this.a.zzjb ^ -1);
        this.a.zzmx = this.a.zzif & this.a.zzmx;
        this.a.zzlp = this.a.zzjj & (this.a.zzjz ^ -1);
        this.a.zzma = this.a.zzjr | this.a.zzjz;
        this.a.zzkx = this.a.zzjj & (this.a.zzma ^ -1);
        this.a.zzkx = this.a.zzjz ^ this.a.zzkx;
        this.a.zzlp = this.a.zzma ^ this.a.zzlp;
        this.a.zzlp = this.a.zzif & (this.a.zzlp ^ -1);
        this.a.zzma = this.a.zzjj & (this.a.zzma ^ -1);
        this.a.zzma = this.a.zznc ^ this.a.zzma;
        this.a.zzma = this.a.zzma & (this.a.zzif ^ -1);
        this.a.zzmp = this.a.zzjz & (this.a.zzjr ^ -1);
        this.a.zznm = this.a.zzjz & (this.a.zzmp ^ -1);
        this.a.zzlo = this.a.zzjj & (this.a.zzmp ^ -1);
        this.a.zzlo = this.a.zzjr ^ this.a.zzlo;
        this.a.zzlo = this.a.zzif & (this.a.zzlo ^ -1);
        this.a.zzlo = this.a.zzkx ^ this.a.zzlo;
        this.a.zzlo = this.a.zzlo & (this.a.zzjb ^ -1);
        this.a.zzkx = this.a.zzjj & this.a.zzmp;
        this.a.zzkx = this.a.zzmp ^ this.a.zzkx;
        this.a.zzmx = this.a.zzkx ^ this.a.zzmx;
        this.a.zzmx = this.a.zzjb | this.a.zzmx;
        this.a.zzmd = this.a.zzmp ^ this.a.zzmd;
        this.a.zzlp = this.a.zzmd ^ this.a.zzlp;
        this.a.zzlp = this.a.zzlp & (this.a.zzjb ^ -1);
        this.a.zzlp = this.a.zznl ^ this.a.zzlp;
        this.a.zzlp = this.a.zzlp & (this.a.zzkh ^ -1);
        this.a.zzmp = this.a.zzjj & (this.a.zzmp ^ -1);
        this.a.zzmp = this.a.zznc ^ this.a.zzmp;
        this.a.zznc = this.a.zzif & (this.a.zzmp ^ -1);
        this.a.zznc = this.a.zzlw ^ this.a.zznc;
        this.a.zznc = this.a.zzjb & (this.a.zznc ^ -1);
        this.a.zzmp = this.a.zzif & this.a.zzmp;
        this.a.zzlw = this.a.zzjr & (this.a.zzjz ^ -1);
        this.a.zznl = this.a.zzif & this.a.zzlw;
        this.a.zznl = this.a.zzlw ^ this.a.zznl;
        this.a.zznl = this.a.zznl & (this.a.zzjb ^ -1);
        this.a.zzmd = this.a.zzjz | this.a.zzlw;
        this.a.zzkx = this.a.zzjj & this.a.zzmd;
        this.a.zzkx = this.a.zzlw ^ this.a.zzkx;
        this.a.zzkx = this.a.zzkx & (this.a.zzif ^ -1);
        this.a.zzkx = this.a.zzjb | this.a.zzkx;
        this.a.zzkx = this.a.zzkp ^ this.a.zzkx;
        this.a.zzlp = this.a.zzkx ^ this.a.zzlp;
        // Accumulates into zziw. The held zzni, zznk, zzlr, zzli, zznh, zzoi and zzmk terms are
        // each masked or ORed with this new value.
        this.a.zziw = this.a.zzlp ^ this.a.zziw;
        this.a.zzni = this.a.zzni & (this.a.zziw ^ -1);
        this.a.zzni = this.a.zzky ^ this.a.zzni;
        this.a.zzlq = this.a.zzni ^ this.a.zzlq;
        this.a.zzjv = this.a.zzlq ^ this.a.zzjv;
        this.a.zznk = this.a.zziw | this.a.zznk;
        this.a.zznk = this.a.zznf ^ this.a.zznk;
        this.a.zzlr = this.a.zzlr & (this.a.zziw ^ -1);
        this.a.zzlr = this.a.zzmi ^ this.a.zzlr;
        this.a.zzli = this.a.zziw | this.a.zzli;
        this.a.zzli = this.a.zzkv ^ this.a.zzli;
        this.a.zznh = this.a.zznh & (this.a.zziw ^ -1);
        this.a.zznh = this.a.zzoh ^ this.a.zznh;
        this.a.zznh = this.a.zzio | this.a.zznh;
        this.a.zznh = this.a.zznk ^ this.a.zznh;
        this.a.zzjb = this.a.zznh ^ this.a.zzjb;
        this.a.zzoi = this.a.zziw | this.a.zzoi;
        this.a.zzoi = this.a.zzof ^ this.a.zzoi;
        this.a.zzoi = this.a.zzoi & (this.a.zzio ^ -1);
        this.a.zzoi = this.a.zzli ^ this.a.zzoi;
        this.a.zzjt = this.a.zzoi ^ this.a.zzjt;
        this.a.zzmk = this.a.zziw | this.a.zzmk;
        this.a.zzmk = this.a.zzog ^ this.a.zzmk;
        this.a.zzmk = this.a.zzmk & (this.a.zzio ^ -1);
        this.a.zzmk = this.a.zzlr ^ this.a.zzmk;
        this.a.zzjp = this.a.zzmk ^ this.a.zzjp;
        // Three identical copies of zzij & zzjp are taken, now with both fields in their updated
        // form. Only zzog is changed right away.
        this.a.zzmk = this.a.zzij & this.a.zzjp;
        this.a.zzlr = this.a.zzij & this.a.zzjp;
        this.a.zzog = this.a.zzij & this.a.zzjp;
        this.a.zzog = this.a.zzjp ^ this.a.zzog;
        this.a.zzoi = this.a.zzir | this.a.zzjp;
        this.a.zzli = this.a.zzjp ^ this.a.zzij;
        this.a.zzli = this.a.zzli ^ this.a.zzir;
        this.a.zzof = this.a.zzjj & this.a.zzmd;
        this.a.zzof = this.a.zzjr ^ this.a.zzof;
        this.a.zzma = this.a.zzof ^ this.a.zzma;
        this.a.zzmx = this.a.zzma ^ this.a.zzmx;
        this.a.zzmp = this.a.zzof ^ this.a.zzmp;
        this.a.zzlo = this.a.zzmp ^ this.a.zzlo;
        this.a.zznc = this.a.zzmp ^ this.a.zznc;
        this.a.zzmw = this.a.zznc ^ this.a.zzmw;
        // zzis is updated here. The held terms built from zzjq and zzkm are masked with zzis, then
        // mixed into zzjf, zzjj, zzkf and zzkb.
        this.a.zzis = this.a.zzmw ^ this.a.zzis;
        this.a.zziq = this.a.zzis & this.a.zziq;
        this.a.zziq = this.a.zznq ^ this.a.zziq;
        this.a.zziq = this.a.zzja & (this.a.zziq ^ -1);
        this.a.zzmb = this.a.zzmb | this.a.zzis;
        this.a.zzmb = this.a.zzoc ^ this.a.zzmb;
        this.a.zznq = this.a.zzjq | this.a.zzis;
        this.a.zznq = this.a.zzoc ^ this.a.zznq;
        this.a.zznq = this.a.zzja & (this.a.zznq ^ -1);
        this.a.zznq = this.a.zzmb ^ this.a.zznq;
        this.a.zznq = this.a.zzji & this.a.zznq;
        this.a.zzmb = this.a.zzis & (this.a.zzmc ^ -1);
        this.a.zzmb = this.a.zznz ^ this.a.zzmb;
        this.a.zznt = this.a.zzmb ^ this.a.zznt;
        this.a.zznt = this.a.zzji & this.a.zznt;
        this.a.zzmb = this.a.zzis & (this.a.zzks ^ -1);
        this.a.zzmb = this.a.zzml ^ this.a.zzmb;
        this.a.zzks = this.a.zzis & this.a.zzks;
        this.a.zzks = this.a.zzkm ^ this.a.zzks;
        this.a.zzks = this.a.zzja & this.a.zzks;
        this.a.zzks = this.a.zzmb ^ this.a.zzks;
        this.a.zzmc = this.a.zzis & this.a.zzmc;
        this.a.zzmc = this.a.zznw ^ this.a.zzmc;
        this.a.zzoa = this.a.zzmc ^ this.a.zzoa;
        this.a.zznt = this.a.zzoa ^ this.a.zznt;
        this.a.zzjf = this.a.zznt ^ this.a.zzjf;
        // zznt holds zzjf | zzix, and the lines that follow split zzjf, zzix and zzjn into masks.
        // Several pairs, such as zznw and zzmb, start from the same zzjn & ~zzjf.
        this.a.zznt = this.a.zzjf | this.a.zzix;
        this.a.zzoa = this.a.zzjn & (this.a.zznt ^ -1);
        this.a.zzmc = this.a.zzjn & (this.a.zznt ^ -1);
        this.a.zzmc = this.a.zzix ^ this.a.zzmc;
        this.a.zznw = this.a.zzjn & (this.a.zzjf ^ -1);
        this.a.zzmb = this.a.zzjn & (this.a.zzjf ^ -1);
        this.a.zzml = this.a.zzjf & (this.a.zzjv ^ -1);
        this.a.zznz = this.a.zzjn & this.a.zzjf;
        this.a.zzmw = this.a.zzjf & this.a.zzix;
        this.a.zzoj = this.a.zzmw ^ this.a.zzoj;
        this.a.zzmw = this.a.zzjn & (this.a.zzjf ^ -1);
        this.a.zzmw = this.a.zzjf ^ this.a.zzmw;
        this.a.zznc = this.a.zzmw & (this.a.zzjv ^ -1);
        this.a.zzmp = this.a.zzix & (this.a.zzjf ^ -1);
        this.a.zzof = this.a.zzjn & (this.a.zzmp ^ -1);
        this.a.zzof = this.a.zznt ^ this.a.zzof;
        this.a.zznt = this.a.zzmp ^ this.a.zzjn;
        this.a.zzmp = this.a.zzix & (this.a.zzmp ^ -1);
        this.a.zzmp = this.a.zzjn & (this.a.zzmp ^ -1);
        this.a.zzma = this.a.zzjf ^ this.a.zzix;
        this.a.zzlz = this.a.zzma ^ this.a.zzlz;
        this.a.zzmp = this.a.zzma ^ this.a.zzmp;
        this.a.zzma = this.a.zzjn & (this.a.zzma ^ -1);
        this.a.zzma = this.a.zzix ^ this.a.zzma;
        this.a.zznh = this.a.zzjf & (this.a.zzix ^ -1);
        this.a.zznk = this.a.zzjn & this.a.zznh;
        this.a.zznk = this.a.zzjf ^ this.a.zznk;
        this.a.zzoh = this.a.zzix | this.a.zznh;
        this.a.zzoa = this.a.zzoh ^ this.a.zzoa;
        this.a.zznh = this.a.zzjn & this.a.zznh;
        this.a.zznh = this.a.zzix ^ this.a.zznh;
        this.a.zzlx = this.a.zzjf ^ this.a.zzlx;
        this.a.zzoc = this.a.zzis & (this.a.zzoc ^ -1);
        this.a.zzob = this.a.zzoc ^ this.a.zzob;
        this.a.zzob = this.a.zzji & (this.a.zzob ^ -1);
        this.a.zzob = this.a.zzks ^ this.a.zzob;
        this.a.zzjj = this.a.zzob ^ this.a.zzjj;
        this.a.zznu = this.a.zzis & (this.a.zznu ^ -1);
        this.a.zznu = this.a.zzoe ^ this.a.zznu;
        this.a.zzny = this.a.zznu ^ this.a.zzny;
        this.a.zznv = this.a.zzis & (this.a.zznv ^ -1);
        this.a.zznv = this.a.zzod ^ this.a.zznv;
        this.a.zziq = this.a.zznv ^ this.a.zziq;
        this.a.zznq = this.a.zziq ^ this.a.zznq;
        this.a.zzkf = this.a.zznq ^ this.a.zzkf;
        // Reads the just-updated zzkf together with the zzid updated earlier. Both must already be
        // updated when this line runs.
        this.a.zznq = this.a.zzkf & (this.a.zzid ^ -1);
        this.a.zzly = this.a.zzis & this.a.zzly;
        this.a.zzly = this.a.zznx ^ this.a.zzly;
        this.a.zzmf = this.a.zzly ^ this.a.zzmf;
        this.a.zzmf = this.a.zzji & (this.a.zzmf ^ -1);
        this.a.zzmf = this.a.zzny ^ this.a.zzmf;
        this.a.zzkb = this.a.zzmf ^ this.a.zzkb;
        this.a.zzmu = this.a.zzmd ^ this.a.zzmu;
        this.a.zzmu = this.a.zzif & this.a.zzmu;
        this.a.zzmu = this.a.zznm ^ this.a.zzmu;
        this.a.zznl = this.a.zzmu ^ this.a.zznl;
        this.a.zznl = this.a.zzkh | this.a.zznl;
        this.a.zznl = this.a.zzlo ^ this.a.zznl;
        // zzie is updated here. Most of the remaining steps combine it with zzim, zziu, zzjq,
        // zzkg, zzko, zzjc, zzjy and zzjk.
        this.a.zzie = this.a.zznl ^ this.a.zzie;
        this.a.zznl = this.a.zzkg & (this.a.zzie ^ -1);
        this.a.zzlo = this.a.zznl ^ this.a.zzjq;
        this.a.zzmu = this.a.zznl & (this.a.zzjq ^ -1);
        this.a.zzmf = this.a.zzim ^ this.a.zzie;
        this.a.zzny = this.a.zziu | this.a.zzmf;
        this.a.zzmz = this.a.zzmf ^ this.a.zzmz;
        this.a.zzmz = this.a.zzjc & this.a.zzmz;
        this.a.zzly = this.a.zzmf & (this.a.zziu ^ -1);
        this.a.zzly = this.a.zzmf ^ this.a.zzly;
        this.a.zzlu = this.a.zzly ^ this.a.zzlu;
        this.a.zzlu = this.a.zzko & (this.a.zzlu ^ -1);
        this.a.zzly = this.a.zzly & this.a.zzjc;
        this.a.zznx = this.a.zzmf ^ this.a.zziu;
        this.a.zzmt = this.a.zzie ^ this.a.zzmt;
        this.a.zzlk = this.a.zzmt ^ this.a.zzlk;
        this.a.zzmt = this.a.zzim & this.a.zzie;
        this.a.zzly = this.a.zzmt ^ this.a.zzly;
        this.a.zzly = this.a.zzko & this.a.zzly;
        this.a.zziq = this.a.zzmt ^ this.a.zziu;
        this.a.zziq = this.a.zzjc | this.a.zziq;
        this.a.zzmv = this.a.zzmt ^ this.a.zzmv;
        this.a.zznv = this.a.zzmv & (this.a.zzjc ^ -1);
        this.a.zznv = this.a.zznv & this.a.zzko;
        this.a.zzmv = this.a.zzjc & (this.a.zzmv ^ -1);
        this.a.zzod = this.a.zzie & (this.a.zzmt ^ -1);
        this.a.zznu = this.a.zzmt & (this.a.zziu ^ -1);
        this.a.zznu = this.a.zzim ^ this.a.zznu;
        this.a.zzoe = this.a.zzjq | this.a.zzie;
        this.a.zzoe = this.a.zznl ^ this.a.zzoe;
        this.a.zzoe = this.a.zzko & (this.a.zzoe ^ -1);
        this.a.zzob = this.a.zzie | this.a.zzkg;
        this.a.zzks = this.a.zzjq | this.a.zzob;
        this.a.zzks = this.a.zzkg ^ this.a.zzks;
        this.a.zzoc = this.a.zzob & (this.a.zzjq ^ -1);
        this.a.zzoc = this.a.zznl ^ this.a.zzoc;
        this.a.zzmu = this.a.zzob ^ this.a.zzmu;
        this.a.zznl = this.a.zzob & (this.a.zzjq ^ -1);
        this.a.zzoh = this.a.zzob & (this.a.zzkg ^ -1);
        this.a.zzkv = this.a.zzko | this.a.zzoh;
        this.a.zzmi = this.a.zzjq | this.a.zzoh;
        this.a.zzmi = this.a.zzko & (this.a.zzmi ^ -1);
        this.a.zznf = this.a.zzie & (this.a.zzjq ^ -1);
        this.a.zzmi = this.a.zznf ^ this.a.zzmi;
        this.a.zzlq = this.a.zzie & (this.a.zzkg ^ -1);
        this.a.zzni = this.a.zzlq & (this.a.zzjq ^ -1);
        this.a.zzni = this.a.zzoh ^ this.a.zzni;
        this.a.zzky = this.a.zzko | this.a.zzni;
        this.a.zzns = this.a.zzni ^ this.a.zzns;
        this.a.zzns = this.a.zzns & (this.a.zzjy ^ -1);
        this.a.zzni = this.a.zzlq & (this.a.zzjq ^ -1);
        this.a.zzlp = this.a.zziu | this.a.zzie;
        this.a.zzkx = this.a.zzjq | this.a.zzie;
        this.a.zzkp = this.a.zzkx & (this.a.zzko ^ -1);
        this.a.zzkp = this.a.zznf ^ this.a.zzkp;
        this.a.zzkp = this.a.zzjy | this.a.zzkp;
        this.a.zzkx = this.a.zzko | this.a.zzkx;
        this.a.zzkx = this.a.zzmu ^ this.a.zzkx;
        this.a.zzkx = this.a.zzjy | this.a.zzkx;
        this.a.zzkx = this.a.zzlk ^ this.a.zzkx;
        this.a.zzlk = this.a.zzie & (this.a.zzim ^ -1);
        this.a.zzny = this.a.zzlk ^ this.a.zzny;
        this.a.zzny = this.a.zzjc & (this.a.zzny ^ -1);
        this.a.zzmu = this.a.zzie & (this.a.zziu ^ -1);
        this.a.zzmu = this.a.zzlk ^ this.a.zzmu;
        this.a.zzmu = this.a.zzmu & this.a.zzjc;
        this.a.zzmu = this.a.zzmt ^ this.a.zzmu;
        this.a.zzly = this.a.zzmu ^ this.a.zzly;
        this.a.zzly = this.a.zzjk & (this.a.zzly ^ -1);
        this.a.zzlk = this.a.zzie & (this.a.zzjq ^ -1);
        this.a.zzlk = this.a.zzoh ^ this.a.zzlk;
        this.a.zzlk = this.a.zzko | this.a.zzlk;
        this.a.zzlk = this.a.zzks ^ this.a.zzlk;
        this.a.zzlk = this.a.zzlk & (this.a.zzjy ^ -1);
        // zzks and zzoh both take zziu | zzie. The earlier zzks value was consumed a few lines
        // above.
        this.a.zzks = this.a.zziu | this.a.zzie;
        this.a.zzoh = this.a.zziu | this.a.zzie;
        this.a.zzoh = this.a.zzmf ^ this.a.zzoh;
        this.a.zzny = this.a.zzoh ^ this.a.zzny;
        this.a.zzny = this.a.zzny & (this.a.zzko ^ -1);
        this.a.zzny = this.a.zzmu ^ this.a.zzny;
        this.a.zzny = this.a.zzjk & (this.a.zzny ^ -1);
        this.a.zziq = this.a.zzoh ^ this.a.zziq;
        this.a.zziq = this.a.zziq ^ this.a.zzko;
        this.a.zzoh = this.a.zzie & (this.a.zziu ^ -1);
        this.a.zzmu = this.a.zzim | this.a.zzie;
        this.a.zzlp = this.a.zzmu ^ this.a.zzlp;
        this.a.zzlp = this.a.zzlp & (this.a.zzjc ^ -1);
        this.a.zzlp = this.a.zzmt ^ this.a.zzlp;
        this.a.zzlp = this.a.zzko & (this.a.zzlp ^ -1);
        // The last step: zzmu holds zzim | zzie, so this leaves zzim & ~zzie in zzmt. For zzim =
        // 0b1100 and zzie = 0b1010, the OR is 0b1110, and masking out zzie gives 0b0100. This
        // value, like every other field written here, stays in the shared state after the call
        // returns.
        this.a.zzmt = this.a.zzmu & (this.a.zzie ^ -1);
    }
}
