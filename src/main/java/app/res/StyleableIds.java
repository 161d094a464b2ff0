/*
 * Publishes 34 int arrays, styleable01 to styleable34, and index fields named styleableNNIndexK
 * whose value is K, so styleableNN[styleableNNIndexK] reads entry K of array NN. Every field is a
 * blank static final that the one static block assigns exactly once, the indices first and then
 * the arrays. None is initialized by a constant expression at its declaration, so javac does not
 * copy the values into other classes; each read goes through this class and first runs that block.
 * The class is abstract and has no methods, so it only holds these values.
 */
package app.res;

// Attribute id arrays and the indices of attributes within them.
public abstract class StyleableIds {

        /**
         * Index fields are declared in an order that mixes arrays, and that order has no effect,
         * since only each value matters. styleable05Index2 is 2, so styleable05[styleable05Index2]
         * reads 0x7f03007d.
         */
        public static final int styleable05Index2;

        /**
         * styleable13[styleable13Index1] is 0x010100ae, the second of the array's 127 entries.
         */
        public static final int styleable13Index1;

        /**
         * styleable22[4] is 0x01010194, but in styleable21 the same id sits at index 2, so an
         * index field is valid only with the array it is named after.
         */
        public static final int styleable22Index4;

        /**
         * 13 is the last slot of the 14-entry styleable29, which reads 0x7f030252 there.
         */
        public static final int styleable29Index13;

        /**
         * styleable34 has three entries and three index fields, 0, 1 and 2, one for each; [0] is
         * 0x010100d0.
         */
        public static final int styleable34Index0;

        public static final int styleable05Index3;

        /**
         * In styleable13, listed five to a row, entry 86 is the second of the eighteenth row,
         * 0x7f0301b4.
         */
        public static final int styleable13Index86;

        public static final int styleable22Index5;

        public static final int styleable34Index1;

        public static final int styleable05Index4;

        /**
         * Indices 116 to 126 of styleable13 are consecutive and end at its last entry; [116] is
         * 0x7f03025d.
         */
        public static final int styleable13Index116;

        public static final int styleable22Index6;

        /**
         * styleable30 has 16 entries; its index fields are 0 to 5 and 10 to 15, so positions 6 to
         * 9 have none. [0] is 0x01010095.
         */
        public static final int styleable30Index0;

        public static final int styleable34Index2;

        public static final int styleable05Index5;

        /**
         * styleable13[117] is 0x7f03026b.
         */
        public static final int styleable13Index117;

        public static final int styleable22Index7;

        public static final int styleable30Index1;

        /**
         * styleable13[118] is 0x7f03026c.
         */
        public static final int styleable13Index118;

        public static final int styleable22Index8;

        public static final int styleable30Index2;

        public static final int styleable13Index119;

        public static final int styleable22Index9;

        public static final int styleable30Index3;

        /**
         * styleable07 has eight entries and fields 0 to 7, one for each; [0] is 0x010100f2, the
         * same id as styleable34[1].
         */
        public static final int styleable07Index0;

        public static final int styleable13Index120;

        public static final int styleable22Index10;

        public static final int styleable30Index4;

        public static final int styleable07Index1;

        public static final int styleable13Index121;

        public static final int styleable22Index11;

        public static final int styleable30Index5;

        public static final int styleable07Index2;

        public static final int styleable13Index122;

        /**
         * styleable22[12] is 0x0101026f, the last entry before the ids that start with 0x7f03.
         */
        public static final int styleable22Index12;

        /**
         * styleable30[10] is 0x010103ac.
         */
        public static final int styleable30Index10;

        public static final int styleable07Index3;

        public static final int styleable13Index123;

        public static final int styleable22Index13;

        public static final int styleable30Index11;

        public static final int styleable07Index4;

        public static final int styleable13Index124;

        public static final int styleable22Index14;

        public static final int styleable30Index12;

        public static final int styleable07Index5;

        public static final int styleable13Index125;

        public static final int styleable22Index15;

        /**
         * styleable30[13] is 0x7f0300f9, the same id that styleable12 holds at 17.
         */
        public static final int styleable30Index13;

        public static final int styleable07Index6;

        /**
         * 126 is the last valid index of the 127-entry styleable13; it reads 0x7f030274.
         */
        public static final int styleable13Index126;

        public static final int styleable22Index16;

        public static final int styleable30Index14;

        public static final int styleable07Index7;

        public static final int styleable22Index17;

        public static final int styleable30Index15;

        /**
         * styleable14 holds the single id 0x7f03002d, so 0 is its only valid index.
         */
        public static final int styleable14Index0;

        public static final int styleable22Index18;

        public static final int styleable22Index19;

        /**
         * styleable31 has 30 entries; fields cover 0 and 2 to 29, with none for 1. [0] is
         * 0x010100af, as is styleable18[0].
         */
        public static final int styleable31Index0;

        /**
         * styleable09 has four entries; fields exist for 1, 2 and 3, none for 0. [1] is
         * 0x7f030206.
         */
        public static final int styleable09Index1;

        /**
         * styleable15 has four entries, all with fields; [0] is 0x01010108.
         */
        public static final int styleable15Index0;

        public static final int styleable22Index20;

        public static final int styleable31Index2;

        public static final int styleable09Index2;

        public static final int styleable15Index1;

        public static final int styleable22Index21;

        public static final int styleable31Index3;

        public static final int styleable09Index3;

        public static final int styleable15Index2;

        public static final int styleable22Index22;

        public static final int styleable31Index4;

        public static final int styleable15Index3;

        public static final int styleable31Index5;

        /**
         * styleable10 has four entries, all with fields; [0] is 0x01010142, the same id as
         * styleable29[2].
         */
        public static final int styleable10Index0;

        /**
         * Of styleable23's nine entries only 1, 5, 7 and 8 have fields, reading 0x0101012c,
         * 0x01010130, 0x7f0301c4 and 0x7f03020b.
         */
        public static final int styleable23Index1;

        public static final int styleable31Index6;

        public static final int styleable10Index1;

        /**
         * styleable16 has four entries, all with fields; [0] is 0x01010107.
         */
        public static final int styleable16Index0;

        public static final int styleable23Index5;

        public static final int styleable31Index7;

        public static final int styleable10Index2;

        public static final int styleable16Index1;

        public static final int styleable23Index7;

        public static final int styleable31Index8;

        public static final int styleable10Index3;

        public static final int styleable16Index2;

        public static final int styleable23Index8;

        public static final int styleable31Index9;

        public static final int styleable16Index3;

        public static final int styleable31Index10;

        /**
         * styleable11 has seven entries and fields 0 to 6; [0] is 0x01010034, which is also
         * styleable12[0].
         */
        public static final int styleable11Index0;

        /**
         * styleable24 has three entries with fields for 0 and 2 only, reading 0x01010176 and
         * 0x7f0301ae; 0x01010176 is also styleable28[1].
         */
        public static final int styleable24Index0;

        public static final int styleable31Index11;

        public static final int styleable11Index1;

        public static final int styleable24Index2;

        public static final int styleable31Index12;

        /**
         * styleable01 has 29 entries; fields exist for 0 to 3, 7, 9, 10, 12 to 15, 17, 20, 22 and
         * 25 to 28.
         */
        public static final int styleable01Index0;

        public static final int styleable11Index2;

        /**
         * styleable18 has nine entries and fields 0 to 8, one for each.
         */
        public static final int styleable18Index0;

        public static final int styleable31Index13;

        public static final int styleable01Index1;

        public static final int styleable11Index3;

        public static final int styleable18Index1;

        public static final int styleable31Index14;

        public static final int styleable01Index2;

        public static final int styleable11Index4;

        public static final int styleable18Index2;

        /**
         * styleable26 holds 0x7f0301b0 and 0x7f0301b3, indexed by 0 and 1.
         */
        public static final int styleable26Index0;

        public static final int styleable31Index15;

        public static final int styleable01Index3;

        public static final int styleable11Index5;

        public static final int styleable18Index3;

        public static final int styleable26Index1;

        public static final int styleable31Index16;

        /**
         * Index 7 reads 0x7f03009a; the run styleable01[3] to [8], 0x7f030096 to 0x7f03009b,
         * appears again as styleable31[5] to [10].
         */
        public static final int styleable01Index7;

        public static final int styleable11Index6;

        public static final int styleable18Index4;

        public static final int styleable31Index17;

        public static final int styleable01Index9;

        public static final int styleable18Index5;

        public static final int styleable31Index18;

        public static final int styleable01Index10;

        /**
         * styleable12 has 22 entries; fields cover 1 to 15, 18 and 19, with none for 0, 16, 17, 20
         * and 21.
         */
        public static final int styleable12Index1;

        public static final int styleable18Index6;

        /**
         * styleable28 has five entries and fields 0 to 4; its last, 0x7f0301c2, is also
         * styleable01[22] and styleable31[17].
         */
        public static final int styleable28Index0;

        public static final int styleable31Index19;

        public static final int styleable01Index12;

        public static final int styleable12Index2;

        public static final int styleable18Index7;

        public static final int styleable28Index1;

        public static final int styleable31Index20;

        public static final int styleable01Index13;

        public static final int styleable12Index3;

        public static final int styleable18Index8;

        public static final int styleable28Index2;

        public static final int styleable31Index21;

        public static final int styleable01Index14;

        public static final int styleable12Index4;

        public static final int styleable28Index3;

        public static final int styleable31Index22;

        public static final int styleable01Index15;

        public static final int styleable12Index5;

        public static final int styleable28Index4;

        public static final int styleable31Index23;

        public static final int styleable01Index17;

        public static final int styleable12Index6;

        /**
         * styleable20 has two entries, 0x010102ac and 0x010102ad, and fields for both.
         */
        public static final int styleable20Index0;

        public static final int styleable31Index24;

        public static final int styleable01Index20;

        public static final int styleable12Index7;

        public static final int styleable20Index1;

        /**
         * All 14 positions of styleable29 have fields, 0 to 13.
         */
        public static final int styleable29Index0;

        public static final int styleable31Index25;

        public static final int styleable01Index22;

        public static final int styleable12Index8;

        public static final int styleable29Index1;

        public static final int styleable31Index26;

        public static final int styleable01Index25;

        public static final int styleable12Index9;

        /**
         * styleable21 has six entries and fields 0 to 5. Most of its ids also occur in styleable22
         * at other positions: 0x010101de is styleable21[3] but styleable22[5].
         */
        public static final int styleable21Index0;

        public static final int styleable29Index2;

        public static final int styleable31Index27;

        public static final int styleable01Index26;

        public static final int styleable12Index10;

        public static final int styleable21Index1;

        public static final int styleable29Index3;

        public static final int styleable31Index28;

        public static final int styleable01Index27;

        public static final int styleable12Index11;

        public static final int styleable21Index2;

        public static final int styleable29Index4;

        public static final int styleable31Index29;

        public static final int styleable01Index28;

        public static final int styleable12Index12;

        public static final int styleable21Index3;

        public static final int styleable29Index5;

        public static final int styleable12Index13;

        public static final int styleable21Index4;

        public static final int styleable29Index6;

        /**
         * styleable32 has five entries with fields for 0 and 4 only, reading 0x01010000 and
         * 0x7f030234.
         */
        public static final int styleable32Index0;

        /**
         * styleable02 holds one id, 0x010100b3, the same as styleable19[0].
         */
        public static final int styleable02Index0;

        public static final int styleable12Index14;

        public static final int styleable21Index5;

        public static final int styleable29Index7;

        public static final int styleable32Index4;

        public static final int styleable12Index15;

        public static final int styleable29Index8;

        /**
         * styleable03 holds one id, 0x0101013f.
         */
        public static final int styleable03Index0;

        /**
         * styleable12[18] is 0x7f030117, and index 19 reads 0x7f03015d.
         */
        public static final int styleable12Index18;

        /**
         * styleable22 has 23 entries and fields 0 to 22, one for each.
         */
        public static final int styleable22Index0;

        public static final int styleable29Index9;

        /**
         * styleable33 has three entries and fields 0 to 2; [0] is 0x010100d4.
         */
        public static final int styleable33Index0;

        public static final int styleable12Index19;

        public static final int styleable22Index1;

        public static final int styleable29Index10;

        public static final int styleable33Index1;

        public static final int styleable22Index2;

        public static final int styleable29Index11;

        public static final int styleable33Index2;

        /**
         * styleable05 has six entries; fields exist for 0 and 2 to 5, none for 1.
         */
        public static final int styleable05Index0;

        /**
         * Of styleable13's 127 entries only 0, 1, 86 and 116 to 126 have fields.
         */
        public static final int styleable13Index0;

        public static final int styleable22Index3;

        public static final int styleable29Index12;

        /**
         * final fixes only the array reference, so a write into an entry is seen by every reader
         * of the same array.
         */
        public static final int[] styleable01;

        public static final int[] styleable02;

        public static final int[] styleable03;

        /**
         * Assigned an array of length 0 below.
         */
        public static final int[] styleable04;

        public static final int[] styleable05;

        public static final int[] styleable06;

        public static final int[] styleable07;

        /**
         * Also assigned an array of length 0 below.
         */
        public static final int[] styleable08;

        public static final int[] styleable09;

        public static final int[] styleable10;

        public static final int[] styleable11;

        public static final int[] styleable12;

        /**
         * The largest array, with 127 entries.
         */
        public static final int[] styleable13;

        public static final int[] styleable14;

        public static final int[] styleable15;

        public static final int[] styleable16;

        public static final int[] styleable17;

        public static final int[] styleable18;

        public static final int[] styleable19;

        public static final int[] styleable20;

        public static final int[] styleable21;

        public static final int[] styleable22;

        public static final int[] styleable23;

        public static final int[] styleable24;

        public static final int[] styleable25;

        public static final int[] styleable26;

        public static final int[] styleable27;

        public static final int[] styleable28;

        public static final int[] styleable29;

        public static final int[] styleable30;

        public static final int[] styleable31;

        public static final int[] styleable32;

        public static final int[] styleable33;

        public static final int[] styleable34;
                static {
                        // Each literal is the K from the field's name written in hex, e.g.
                        // 0x0000000d for styleable29Index13.
                        styleable05Index2 = 0x00000002;
                        styleable13Index1 = 0x00000001;
                        styleable22Index4 = 0x00000004;
                        styleable29Index13 = 0x0000000d;
                        styleable34Index0 = 0x00000000;
                        styleable05Index3 = 0x00000003;
                        // 0x56 is 86.
                        styleable13Index86 = 0x00000056;
                        styleable22Index5 = 0x00000005;
                        styleable34Index1 = 0x00000001;
                        styleable05Index4 = 0x00000004;
                        // 0x74 is 116; the fields up to styleable13Index126 continue one by one to
                        // 0x7e.
                        styleable13Index116 = 0x00000074;
                        styleable22Index6 = 0x00000006;
                        styleable30Index0 = 0x00000000;
                        styleable34Index2 = 0x00000002;
                        styleable05Index5 = 0x00000005;
                        styleable13Index117 = 0x00000075;
                        styleable22Index7 = 0x00000007;
                        styleable30Index1 = 0x00000001;
                        styleable13Index118 = 0x00000076;
                        styleable22Index8 = 0x00000008;
                        styleable30Index2 = 0x00000002;
                        styleable13Index119 = 0x00000077;
                        styleable22Index9 = 0x00000009;
                        styleable30Index3 = 0x00000003;
                        styleable07Index0 = 0x00000000;
                        styleable13Index120 = 0x00000078;
                        styleable22Index10 = 0x0000000a;
                        styleable30Index4 = 0x00000004;
                        styleable07Index1 = 0x00000001;
                        styleable13Index121 = 0x00000079;
                        styleable22Index11 = 0x0000000b;
                        styleable30Index5 = 0x00000005;
                        styleable07Index2 = 0x00000002;
                        styleable13Index122 = 0x0000007a;
                        styleable22Index12 = 0x0000000c;
                        // styleable30's upper fields run from 0x0a to 0x0f, that is 10 to 15.
                        styleable30Index10 = 0x0000000a;
                        styleable07Index3 = 0x00000003;
                        styleable13Index123 = 0x0000007b;
                        styleable22Index13 = 0x0000000d;
                        styleable30Index11 = 0x0000000b;
                        styleable07Index4 = 0x00000004;
                        styleable13Index124 = 0x0000007c;
                        styleable22Index14 = 0x0000000e;
                        styleable30Index12 = 0x0000000c;
                        styleable07Index5 = 0x00000005;
                        styleable13Index125 = 0x0000007d;
                        styleable22Index15 = 0x0000000f;
                        styleable30Index13 = 0x0000000d;
                        styleable07Index6 = 0x00000006;
                        // 0x7e is 126, the last position of styleable13.
                        styleable13Index126 = 0x0000007e;
                        styleable22Index16 = 0x00000010;
                        styleable30Index14 = 0x0000000e;
                        styleable07Index7 = 0x00000007;
                        styleable22Index17 = 0x00000011;
                        styleable30Index15 = 0x0000000f;
                        styleable14Index0 = 0x00000000;
                        styleable22Index18 = 0x00000012;
                        styleable22Index19 = 0x00000013;
                        styleable31Index0 = 0x00000000;
                        styleable09Index1 = 0x00000001;
                        styleable15Index0 = 0x00000000;
                        styleable22Index20 = 0x00000014;
                        styleable31Index2 = 0x00000002;
                        styleable09Index2 = 0x00000002;
                        styleable15Index1 = 0x00000001;
                        styleable22Index21 = 0x00000015;
                        styleable31Index3 = 0x00000003;
                        styleable09Index3 = 0x00000003;
                        styleable15Index2 = 0x00000002;
                        styleable22Index22 = 0x00000016;
                        styleable31Index4 = 0x00000004;
                        styleable15Index3 = 0x00000003;
                        styleable31Index5 = 0x00000005;
                        styleable10Index0 = 0x00000000;
                        styleable23Index1 = 0x00000001;
                        styleable31Index6 = 0x00000006;
                        styleable10Index1 = 0x00000001;
                        styleable16Index0 = 0x00000000;
                        styleable23Index5 = 0x00000005;
                        styleable31Index7 = 0x00000007;
                        styleable10Index2 = 0x00000002;
                        styleable16Index1 = 0x00000001;
                        styleable23Index7 = 0x00000007;
                        styleable31Index8 = 0x00000008;
                        styleable10Index3 = 0x00000003;
                        styleable16Index2 = 0x00000002;
                        styleable23Index8 = 0x00000008;
                        styleable31Index9 = 0x00000009;
                        styleable16Index3 = 0x00000003;
                        styleable31Index10 = 0x0000000a;
                        styleable11Index0 = 0x00000000;
                        styleable24Index0 = 0x00000000;
                        styleable31Index11 = 0x0000000b;
                        styleable11Index1 = 0x00000001;
                        styleable24Index2 = 0x00000002;
                        styleable31Index12 = 0x0000000c;
                        styleable01Index0 = 0x00000000;
                        styleable11Index2 = 0x00000002;
                        styleable18Index0 = 0x00000000;
                        styleable31Index13 = 0x0000000d;
                        styleable01Index1 = 0x00000001;
                        styleable11Index3 = 0x00000003;
                        styleable18Index1 = 0x00000001;
                        styleable31Index14 = 0x0000000e;
                        styleable01Index2 = 0x00000002;
                        styleable11Index4 = 0x00000004;
                        styleable18Index2 = 0x00000002;
                        styleable26Index0 = 0x00000000;
                        styleable31Index15 = 0x0000000f;
                        styleable01Index3 = 0x00000003;
                        styleable11Index5 = 0x00000005;
                        styleable18Index3 = 0x00000003;
                        styleable26Index1 = 0x00000001;
                        styleable31Index16 = 0x00000010;
                        styleable01Index7 = 0x00000007;
                        styleable11Index6 = 0x00000006;
                        styleable18Index4 = 0x00000004;
                        styleable31Index17 = 0x00000011;
                        styleable01Index9 = 0x00000009;
                        styleable18Index5 = 0x00000005;
                        styleable31Index18 = 0x00000012;
                        styleable01Index10 = 0x0000000a;
                        styleable12Index1 = 0x00000001;
                        styleable18Index6 = 0x00000006;
                        styleable28Index0 = 0x00000000;
                        styleable31Index19 = 0x00000013;
                        styleable01Index12 = 0x0000000c;
                        styleable12Index2 = 0x00000002;
                        styleable18Index7 = 0x00000007;
                        styleable28Index1 = 0x00000001;
                        styleable31Index20 = 0x00000014;
                        styleable01Index13 = 0x0000000d;
                        styleable12Index3 = 0x00000003;
                        styleable18Index8 = 0x00000008;
                        styleable28Index2 = 0x00000002;
                        styleable31Index21 = 0x00000015;
                        styleable01Index14 = 0x0000000e;
                        styleable12Index4 = 0x00000004;
                        styleable28Index3 = 0x00000003;
                        styleable31Index22 = 0x00000016;
                        styleable01Index15 = 0x0000000f;
                        styleable12Index5 = 0x00000005;
                        styleable28Index4 = 0x00000004;
                        styleable31Index23 = 0x00000017;
                        styleable01Index17 = 0x00000011;
                        styleable12Index6 = 0x00000006;
                        styleable20Index0 = 0x00000000;
                        styleable31Index24 = 0x00000018;
                        styleable01Index20 = 0x00000014;
                        styleable12Index7 = 0x00000007;
                        styleable20Index1 = 0x00000001;
                        styleable29Index0 = 0x00000000;
                        styleable31Index25 = 0x00000019;
                        styleable01Index22 = 0x00000016;
                        styleable12Index8 = 0x00000008;
                        styleable29Index1 = 0x00000001;
                        styleable31Index26 = 0x0000001a;
                        styleable01Index25 = 0x00000019;
                        styleable12Index9 = 0x00000009;
                        styleable21Index0 = 0x00000000;
                        styleable29Index2 = 0x00000002;
                        styleable31Index27 = 0x0000001b;
                        styleable01Index26 = 0x0000001a;
                        styleable12Index10 = 0x0000000a;
                        styleable21Index1 = 0x00000001;
                        styleable29Index3 = 0x00000003;
                        styleable31Index28 = 0x0000001c;
                        styleable01Index27 = 0x0000001b;
                        styleable12Index11 = 0x0000000b;
                        styleable21Index2 = 0x00000002;
                        styleable29Index4 = 0x00000004;
                        styleable31Index29 = 0x0000001d;
                        styleable01Index28 = 0x0000001c;
                        styleable12Index12 = 0x0000000c;
                        styleable21Index3 = 0x00000003;
                        styleable29Index5 = 0x00000005;
                        styleable12Index13 = 0x0000000d;
                        styleable21Index4 = 0x00000004;
                        styleable29Index6 = 0x00000006;
                        styleable32Index0 = 0x00000000;
                        styleable02Index0 = 0x00000000;
                        styleable12Index14 = 0x0000000e;
                        styleable21Index5 = 0x00000005;
                        styleable29Index7 = 0x00000007;
                        styleable32Index4 = 0x00000004;
                        styleable12Index15 = 0x0000000f;
                        styleable29Index8 = 0x00000008;
                        styleable03Index0 = 0x00000000;
                        styleable12Index18 = 0x00000012;
                        styleable22Index0 = 0x00000000;
                        styleable29Index9 = 0x00000009;
                        styleable33Index0 = 0x00000000;
                        styleable12Index19 = 0x00000013;
                        styleable22Index1 = 0x00000001;
                        styleable29Index10 = 0x0000000a;
                        styleable33Index1 = 0x00000001;
                        styleable22Index2 = 0x00000002;
                        styleable29Index11 = 0x0000000b;
                        styleable33Index2 = 0x00000002;
                        styleable05Index0 = 0x00000000;
                        styleable13Index0 = 0x00000000;
                        styleable22Index3 = 0x00000003;
                        styleable29Index12 = 0x0000000c;
                        // Each non-empty array lists its ids in strictly ascending order with no
                        // repeats; styleable01 runs from 0x7f030040 up to 0x7f030247, 29 ids in
                        // all.
                        styleable01 = new int[] { 
                                        0x7f030040, 0x7f030041, 0x7f030042, 0x7f030096, 0x7f030097,
                                        0x7f030098, 0x7f030099, 0x7f03009a, 0x7f03009b, 0x7f0300ad,
                                        0x7f0300ba, 0x7f0300bb, 0x7f0300d3, 0x7f0300ff, 0x7f030100,
                                        0x7f030101, 0x7f030102, 0x7f030103, 0x7f030110, 0x7f030113,
                                        0x7f03016d, 0x7f030193, 0x7f0301c2, 0x7f0301c5, 0x7f0301c6,
                                        0x7f03020d, 0x7f030210, 0x7f03023e, 0x7f030247
        };
                        // A single id, so only index 0 is valid.
                        styleable02 = new int[] { 
                                        0x010100b3
        };
                        styleable03 = new int[] { 
                                        0x0101013f
        };
                        // An empty initializer gives length 0, so a loop over styleable04 does
                        // nothing and any index throws ArrayIndexOutOfBoundsException.
                        styleable04 = new int[] {

        };
                        // Five of styleable05's six ids also appear in styleable01; only
                        // 0x7f03007d does not.
                        styleable05 = new int[] { 
                                        0x7f030040, 0x7f030041, 0x7f03007d, 0x7f0300ff, 0x7f030210,
                                        0x7f030247
        };
                        styleable06 = new int[] { 
                                        0x7f0300d5, 0x7f030111
        };
                        styleable07 = new int[] { 
                                        0x010100f2, 0x7f030055, 0x7f030056, 0x7f030162, 0x7f030163,
                                        0x7f030190, 0x7f0301f9, 0x7f0301fa
        };
                        // Length 0, like styleable04.
                        styleable08 = new int[] {

        };
                        styleable09 = new int[] { 
                                        0x01010119, 0x7f030206, 0x7f03023c, 0x7f03023d
        };
                        styleable10 = new int[] { 
                                        0x01010142, 0x7f030239, 0x7f03023a, 0x7f03023b
        };
                        styleable11 = new int[] { 
                                        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
                                        0x01010392, 0x01010393
        };
                        // 0x7f0300f0, 0x7f0300f9, 0x7f03021a and 0x7f03022b sit here at 16, 17, 20
                        // and 21, while styleable30 holds them at 12 to 15.
                        styleable12 = new int[] { 
                                        0x01010034, 0x7f03003a, 0x7f03003b, 0x7f03003c, 0x7f03003d,
                                        0x7f03003e, 0x7f0300c3, 0x7f0300c4, 0x7f0300c5, 0x7f0300c6,
                                        0x7f0300c8, 0x7f0300c9, 0x7f0300ca, 0x7f0300cb, 0x7f0300d4,
                                        0x7f0300db, 0x7f0300f0, 0x7f0300f9, 0x7f030117, 0x7f03015d,
                                        0x7f03021a, 0x7f03022b
        };
                        // 127 ids, five to a row with two in the last, so with integer division
                        // entry k sits in row k / 5 + 1; entry 86 is in row 18.
                        styleable13 = new int[] { 
                                        0x01010057, 0x010100ae, 0x7f030002, 0x7f030003, 0x7f030004,
                                        0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009,
                                        0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e,
                                        0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014,
                                        0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019,
                                        0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
                                        0x7f03001f, 0x7f030020, 0x7f030021, 0x7f030022, 0x7f030025,
                                        0x7f030029, 0x7f03002a, 0x7f03002b, 0x7f03002c, 0x7f030039,
                                        0x7f03004c, 0x7f03004e, 0x7f03004f, 0x7f030050, 0x7f030051,
                                        0x7f030052, 0x7f030058, 0x7f030059, 0x7f030071, 0x7f030072,
                                        0x7f030081, 0x7f030082, 0x7f030083, 0x7f030084, 0x7f030085,
                                        0x7f030086, 0x7f030087, 0x7f030088, 0x7f030089, 0x7f03008b,
                                        0x7f0300a2, 0x7f0300b7, 0x7f0300b8, 0x7f0300b9, 0x7f0300bc,
                                        0x7f0300be, 0x7f0300cd, 0x7f0300ce, 0x7f0300d0, 0x7f0300d1,
                                        0x7f0300d2, 0x7f030101, 0x7f03010b, 0x7f03015e, 0x7f03015f,
                                        0x7f030160, 0x7f030161, 0x7f030164, 0x7f030165, 0x7f030166,
                                        0x7f030167, 0x7f030168, 0x7f030169, 0x7f03016a, 0x7f03016b,
                                        0x7f03016c, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301c1,
                                        0x7f0301c3, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf, 0x7f0301d0,
                                        0x7f0301ef, 0x7f0301f0, 0x7f0301f1, 0x7f0301f2, 0x7f0301fe,
                                        0x7f0301ff, 0x7f030214, 0x7f03021b, 0x7f03021c, 0x7f03021d,
                                        0x7f03021e, 0x7f03021f, 0x7f030220, 0x7f030221, 0x7f030222,
                                        0x7f030228, 0x7f030229, 0x7f030248, 0x7f030249, 0x7f03024a,
                                        0x7f03024b, 0x7f03025d, 0x7f03026b, 0x7f03026c, 0x7f03026d,
                                        0x7f03026e, 0x7f03026f, 0x7f030270, 0x7f030271, 0x7f030272,
                                        0x7f030273, 0x7f030274
        };
                        styleable14 = new int[] { 
                                        0x7f03002d
        };
                        styleable15 = new int[] { 
                                        0x01010108, 0x7f03006e, 0x7f03006f, 0x7f030070
        };
                        styleable16 = new int[] { 
                                        0x01010107, 0x7f030053, 0x7f03005a, 0x7f03005b
        };
                        styleable17 = new int[] { 
                                        0x7f030035, 0x7f030036, 0x7f030045, 0x7f030080, 0x7f0300c7,
                                        0x7f0300fc, 0x7f0301fd, 0x7f030235
        };
                        styleable18 = new int[] { 
                                        0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128,
                                        0x7f0300bb, 0x7f0300bd, 0x7f030174, 0x7f0301f6
        };
                        // Starts with 0x010100b3, the id that is styleable02's only entry.
                        styleable19 = new int[] { 
                                        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
        };
                        styleable20 = new int[] { 
                                        0x010102ac, 0x010102ad
        };
                        styleable21 = new int[] { 
                                        0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
        };
                        // 23 ids in rows of nine; [22] is 0x7f03024c.
                        styleable22 = new int[] { 
                                        0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2,
                                        0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f03000f, 0x7f030023, 0x7f030024, 0x7f03002f, 0x7f030095,
                                        0x7f030104, 0x7f030105, 0x7f0301a6, 0x7f0301f5, 0x7f03024c
        };
                        styleable23 = new int[] { 
                                        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f0301c4, 0x7f03020b
        };
                        styleable24 = new int[] { 
                                        0x01010176, 0x010102c9, 0x7f0301ae
        };
                        styleable25 = new int[] { 
                                        0x7f030209
        };
                        styleable26 = new int[] { 
                                        0x7f0301b0, 0x7f0301b3
        };
                        styleable27 = new int[] { 
                                        0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f03007c, 0x7f03008c, 0x7f0300b2, 0x7f0300fd, 0x7f030106,
                                        0x7f030118, 0x7f0301ca, 0x7f0301cb, 0x7f0301ed, 0x7f0301ee, 0x7f03020c, 0x7f030211, 0x7f030263
        };
                        // Five ids; the last, 0x7f0301c2, also occurs in styleable01 and
                        // styleable31.
                        styleable28 = new int[] { 
                                        0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0301c2
        };
                        styleable29 = new int[] { 
                                        0x01010124, 0x01010125, 0x01010142, 0x7f0301f8, 0x7f030200, 0x7f030212, 0x7f030213, 0x7f030215, 0x7f030236,
                                        0x7f030237, 0x7f030238, 0x7f030250, 0x7f030251, 0x7f030252
        };
                        // 16 ids; the index fields skip positions 6 to 9, which hold 0x01010161 to
                        // 0x01010164.
                        styleable30 = new int[] { 
                                        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163,
                                        0x01010164, 0x010103ac, 0x01010585, 0x7f0300f0, 0x7f0300f9, 0x7f03021a, 0x7f03022b
        };
                        // 30 ids in rows of nine; [29] is 0x7f030246.
                        styleable31 = new int[] { 
                                        0x010100af, 0x01010140, 0x7f030054, 0x7f03007e, 0x7f03007f, 0x7f030096, 0x7f030097, 0x7f030098, 0x7f030099,
                                        0x7f03009a, 0x7f03009b, 0x7f03016d, 0x7f03016e, 0x7f030170, 0x7f030175, 0x7f030191, 0x7f030192, 0x7f0301c2,
                                        0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243,
                                        0x7f030244, 0x7f030245, 0x7f030246
        };
                        styleable32 = new int[] { 
                                        0x01010000, 0x010100da, 0x7f0301b1, 0x7f0301b2, 0x7f030234
        };
                        styleable33 = new int[] { 
                                        0x010100d4, 0x7f030043, 0x7f030044
        };
                        // Assigned last; once this runs the static block is done and every field
                        // holds its value.
                        styleable34 = new int[] { 
                                        0x010100d0, 0x010100f2, 0x010100f3
        };
                }
}
