/*
 * Maps a numeric server error code to an Android string resource id for showing a message. The
 * single method tests the code against a chain of literal values from top to bottom and returns on
 * the first match. Every literal appears once, so the order of the tests does not change any
 * result. A null or unmatched code gets R.string.server_error. Most codes map to a resource named
 * after the code itself; a handful share a resource or use one whose name does not contain the
 * code.
 */
package app.core;

import com.fenrazo.practitioner.R;

public final class ServerErrorMapper {
    /**
     * Takes a boxed Integer so callers can pass no code at all. Supporting a new code means adding
     * an exact-match branch anywhere before the final return, plus the string resource it names;
     * without that branch the code falls through to the generic message.
     */
    public static final int errorCodeToMessageRes(Integer num) {
        // isNull is defined elsewhere and decides the early fallback. Each later test still checks
        // num != null itself before unboxing. So if a null ever got past this call, it would skip
        // every branch and reach the final default instead of failing in intValue().
        if (CommonUtilsKt.isNull(num)) {
            return R.string.server_error;
        }
        // Comparisons use intValue(), so a match depends only on the numeric value, not on which
        // Integer instance was passed. For example, Integer.valueOf(7090) matches here like any
        // other Integer holding 7090.
        if (num != null && num.intValue() == 7090) {
            return R.string.current_version_of_the_app_is_not_supported;
        }
        // 403 and 401 share one message: either value returns error_403.
        if ((num != null && num.intValue() == 403) || (num != null && num.intValue() == 401)) {
            return R.string.error_403;
        }
        // These four codes map to resources whose names do not contain the code: 2099 gives
        // error_002, 743 gives error_003, 120 gives error_004 and 551 gives error_005.
        if (num != null && num.intValue() == 2099) {
            return R.string.error_002;
        }
        if (num != null && num.intValue() == 743) {
            return R.string.error_003;
        }
        if (num != null && num.intValue() == 120) {
            return R.string.error_004;
        }
        if (num != null && num.intValue() == 551) {
            return R.string.error_005;
        }
        // From here on, most codes return the resource named after the code itself. For example,
        // 422 returns error_422.
        if (num != null && num.intValue() == 422) {
            return R.string.error_422;
        }
        // 1001 through 1004 form a consecutive run. 1005 is not tested anywhere, so it gets
        // server_error.
        if (num != null && num.intValue() == 1001) {
            return R.string.error_1001;
        }
        if (num != null && num.intValue() == 1002) {
            return R.string.error_1002;
        }
        if (num != null && num.intValue() == 1003) {
            return R.string.error_1003;
        }
        if (num != null && num.intValue() == 1004) {
            return R.string.error_1004;
        }
        // 1200 through 1244 are tested with no gaps, and each value has its own resource.
        if (num != null && num.intValue() == 1200) {
            return R.string.error_1200;
        }
        if (num != null && num.intValue() == 1201) {
            return R.string.error_1201;
        }
        if (num != null && num.intValue() == 1202) {
            return R.string.error_1202;
        }
        if (num != null && num.intValue() == 1203) {
            return R.string.error_1203;
        }
        if (num != null && num.intValue() == 1204) {
            return R.string.error_1204;
        }
        if (num != null && num.intValue() == 1205) {
            return R.string.error_1205;
        }
        if (num != null && num.intValue() == 1206) {
            return R.string.error_1206;
        }
        if (num != null && num.intValue() == 1207) {
            return R.string.error_1207;
        }
        if (num != null && num.intValue() == 1208) {
            return R.string.error_1208;
        }
        if (num != null && num.intValue() == 1209) {
            return R.string.error_1209;
        }
        if (num != null && num.intValue() == 1210) {
            return R.string.error_1210;
        }
        if (num != null && num.intValue() == 1211) {
            return R.string.error_1211;
        }
        if (num != null && num.intValue() == 1212) {
            return R.string.error_1212;
        }
        if (num != null && num.intValue() == 1213) {
            return R.string.error_1213;
        }
        if (num != null && num.intValue() == 1214) {
            return R.string.error_1214;
        }
        if (num != null && num.intValue() == 1215) {
            return R.string.error_1215;
        }
        if (num != null && num.intValue() == 1216) {
            return R.string.error_1216;
        }
        if (num != null && num.intValue() == 1217) {
            return R.string.error_1217;
        }
        if (num != null && num.intValue() == 1218) {
            return R.string.error_1218;
        }
        if (num != null && num.intValue() == 1219) {
            return R.string.error_1219;
        }
        if (num != null && num.intValue() == 1220) {
            return R.string.error_1220;
        }
        if (num != null && num.intValue() == 1221) {
            return R.string.error_1221;
        }
        if (num != null && num.intValue() == 1222) {
            return R.string.error_1222;
        }
        if (num != null && num.intValue() == 1223) {
            return R.string.error_1223;
        }
        if (num != null && num.intValue() == 1224) {
            return R.string.error_1224;
        }
        if (num != null && num.intValue() == 1225) {
            return R.string.error_1225;
        }
        if (num != null && num.intValue() == 1226) {
            return R.string.error_1226;
        }
        if (num != null && num.intValue() == 1227) {
            return R.string.error_1227;
        }
        if (num != null && num.intValue() == 1228) {
            return R.string.error_1228;
        }
        if (num != null && num.intValue() == 1229) {
            return R.string.error_1229;
        }
        if (num != null && num.intValue() == 1230) {
            return R.string.error_1230;
        }
        if (num != null && num.intValue() == 1231) {
            return R.string.error_1231;
        }
        if (num != null && num.intValue() == 1232) {
            return R.string.error_1232;
        }
        if (num != null && num.intValue() == 1233) {
            return R.string.error_1233;
        }
        if (num != null && num.intValue() == 1234) {
            return R.string.error_1234;
        }
        if (num != null && num.intValue() == 1235) {
            return R.string.error_1235;
        }
        if (num != null && num.intValue() == 1236) {
            return R.string.error_1236;
        }
        if (num != null && num.intValue() == 1237) {
            return R.string.error_1237;
        }
        if (num != null && num.intValue() == 1238) {
            return R.string.error_1238;
        }
        if (num != null && num.intValue() == 1239) {
            return R.string.error_1239;
        }
        if (num != null && num.intValue() == 1240) {
            return R.string.error_1240;
        }
        if (num != null && num.intValue() == 1241) {
            return R.string.error_1241;
        }
        if (num != null && num.intValue() == 1242) {
            return R.string.error_1242;
        }
        if (num != null && num.intValue() == 1243) {
            return R.string.error_1243;
        }
        if (num != null && num.intValue() == 1244) {
            return R.string.error_1244;
        }
        // The values skip after 1244. 1245 through 1249 are not listed, so a code such as 1247
        // passes every test and returns server_error.
        if (num != null && num.intValue() == 1250) {
            return R.string.error_1250;
        }
        if (num != null && num.intValue() == 1251) {
            return R.string.error_1251;
        }
        if (num != null && num.intValue() == 1252) {
            return R.string.error_1252;
        }
        if (num != null && num.intValue() == 1253) {
            return R.string.error_1253;
        }
        if (num != null && num.intValue() == 1254) {
            return R.string.error_1254;
        }
        // 1255 and 1256 are absent between this run and the one above, so both fall through to the
        // default.
        if (num != null && num.intValue() == 1257) {
            return R.string.error_1257;
        }
        if (num != null && num.intValue() == 1258) {
            return R.string.error_1258;
        }
        if (num != null && num.intValue() == 1259) {
            return R.string.error_1259;
        }
        if (num != null && num.intValue() == 1266) {
            return R.string.error_1266;
        }
        if (num != null && num.intValue() == 1267) {
            return R.string.error_1267;
        }
        if (num != null && num.intValue() == 1268) {
            return R.string.error_1268;
        }
        if (num != null && num.intValue() == 1269) {
            return R.string.error_1269;
        }
        // 1282 is tested before 1281. Since each test is an exact match, swapping or reordering
        // them changes no result.
        if (num != null && num.intValue() == 1272) {
            return R.string.error_1272;
        }
        if (num != null && num.intValue() == 1282) {
            return R.string.error_1282;
        }
        if (num != null && num.intValue() == 1281) {
            return R.string.error_1281;
        }
        if (num != null && num.intValue() == 1284) {
            return R.string.error_1284;
        }
        if (num != null && num.intValue() == 1285) {
            return R.string.error_1285;
        }
        if (num != null && num.intValue() == 1290) {
            return R.string.error_1290;
        }
        if (num != null && num.intValue() == 1291) {
            return R.string.error_1291;
        }
        if (num != null && num.intValue() == 1292) {
            return R.string.error_1292;
        }
        if (num != null && num.intValue() == 1293) {
            return R.string.error_1293;
        }
        // 1294 is not tested. 1295 is not handled in this run either; it is tested further down.
        if (num != null && num.intValue() == 1296) {
            return R.string.error_1296;
        }
        if (num != null && num.intValue() == 1299) {
            return R.string.error_1299;
        }
        // 1301 through 1306 and then 1310 through 1313 are consecutive. 1307 through 1309 are
        // missing and get server_error.
        if (num != null && num.intValue() == 1301) {
            return R.string.error_1301;
        }
        if (num != null && num.intValue() == 1302) {
            return R.string.error_1302;
        }
        if (num != null && num.intValue() == 1303) {
            return R.string.error_1303;
        }
        if (num != null && num.intValue() == 1304) {
            return R.string.error_1304;
        }
        if (num != null && num.intValue() == 1305) {
            return R.string.error_1305;
        }
        if (num != null && num.intValue() == 1306) {
            return R.string.error_1306;
        }
        if (num != null && num.intValue() == 1310) {
            return R.string.error_1310;
        }
        if (num != null && num.intValue() == 1311) {
            return R.string.error_1311;
        }
        if (num != null && num.intValue() == 1312) {
            return R.string.error_1312;
        }
        if (num != null && num.intValue() == 1313) {
            return R.string.error_1313;
        }
        if (num != null && num.intValue() == 1320) {
            return R.string.error_1320;
        }
        if (num != null && num.intValue() == 1340) {
            return R.string.error_1340;
        }
        if (num != null && num.intValue() == 1341) {
            return R.string.error_1341;
        }
        if (num != null && num.intValue() == 1342) {
            return R.string.error_1342;
        }
        if (num != null && num.intValue() == 1343) {
            return R.string.error_1343;
        }
        if (num != null && num.intValue() == 1350) {
            return R.string.error_1350;
        }
        if (num != null && num.intValue() == 1355) {
            return R.string.error_1355;
        }
        if (num != null && num.intValue() == 1356) {
            return R.string.error_1356;
        }
        if (num != null && num.intValue() == 1357) {
            return R.string.error_1357;
        }
        if (num != null && num.intValue() == 1358) {
            return R.string.error_1358;
        }
        if (num != null && num.intValue() == 1360) {
            return R.string.error_1360;
        }
        if (num != null && num.intValue() == 1361) {
            return R.string.error_1361;
        }
        if (num != null && num.intValue() == 1380) {
            return R.string.error_1380;
        }
        if (num != null && num.intValue() == 1381) {
            return R.string.error_1381;
        }
        // 1401 through 1408 form one consecutive run, each with its own resource.
        if (num != null && num.intValue() == 1401) {
            return R.string.error_1401;
        }
        if (num != null && num.intValue() == 1402) {
            return R.string.error_1402;
        }
        if (num != null && num.intValue() == 1403) {
            return R.string.error_1403;
        }
        if (num != null && num.intValue() == 1404) {
            return R.string.error_1404;
        }
        if (num != null && num.intValue() == 1405) {
            return R.string.error_1405;
        }
        if (num != null && num.intValue() == 1406) {
            return R.string.error_1406;
        }
        if (num != null && num.intValue() == 1407) {
            return R.string.error_1407;
        }
        if (num != null && num.intValue() == 1408) {
            return R.string.error_1408;
        }
        // 2019 has a resource named after itself, while 2099 near the top returns error_002.
        if (num != null && num.intValue() == 2019) {
            return R.string.error_2019;
        }
        // 1295 is tested out of numeric order and returns error_005, the same resource as 551. So
        // two codes produce one message, and adding an error_1295 resource alone would not change
        // what 1295 returns.
        if (num != null && num.intValue() == 1295) {
            return R.string.error_005;
        }
        if (num != null && num.intValue() == 3001) {
            return R.string.error_3001;
        }
        if (num != null && num.intValue() == 3002) {
            return R.string.error_3002;
        }
        // The 5000 range has gaps. 5005, 5006 and 5008 are not listed, so 5008, for example,
        // returns server_error.
        if (num != null && num.intValue() == 5001) {
            return R.string.error_5001;
        }
        if (num != null && num.intValue() == 5002) {
            return R.string.error_5002;
        }
        if (num != null && num.intValue() == 5003) {
            return R.string.error_5003;
        }
        if (num != null && num.intValue() == 5004) {
            return R.string.error_5004;
        }
        if (num != null && num.intValue() == 5007) {
            return R.string.error_5007;
        }
        if (num != null && num.intValue() == 5009) {
            return R.string.error_5009;
        }
        if (num != null && num.intValue() == 5010) {
            return R.string.error_5010;
        }
        if (num != null && num.intValue() == 5011) {
            return R.string.error_5011;
        }
        if (num != null && num.intValue() == 5012) {
            return R.string.error_5012;
        }
        if (num != null && num.intValue() == 5013) {
            return R.string.error_5013;
        }
        if (num != null && num.intValue() == 5014) {
            return R.string.error_5014;
        }
        if (num != null && num.intValue() == 5015) {
            return R.string.error_5015;
        }
        if (num != null && num.intValue() == 5020) {
            return R.string.error_5020;
        }
        if (num != null && num.intValue() == 5021) {
            return R.string.error_5021;
        }
        if (num != null && num.intValue() == 5022) {
            return R.string.error_5022;
        }
        if (num != null && num.intValue() == 5023) {
            return R.string.error_5023;
        }
        if (num != null && num.intValue() == 5030) {
            return R.string.error_5030;
        }
        if (num != null && num.intValue() == 5031) {
            return R.string.error_5031;
        }
        if (num != null && num.intValue() == 5032) {
            return R.string.error_5032;
        }
        if (num != null && num.intValue() == 5040) {
            return R.string.error_5040;
        }
        if (num != null && num.intValue() == 5041) {
            return R.string.error_5041;
        }
        if (num != null && num.intValue() == 5042) {
            return R.string.error_5042;
        }
        if (num != null && num.intValue() == 5043) {
            return R.string.error_5043;
        }
        if (num != null && num.intValue() == 5044) {
            return R.string.error_5044;
        }
        if (num != null && num.intValue() == 5050) {
            return R.string.error_5050;
        }
        // 5103 is absent, while 5100 through 5102 and 5104 through 5113 each return their own
        // resource.
        if (num != null && num.intValue() == 5100) {
            return R.string.error_5100;
        }
        if (num != null && num.intValue() == 5101) {
            return R.string.error_5101;
        }
        if (num != null && num.intValue() == 5102) {
            return R.string.error_5102;
        }
        if (num != null && num.intValue() == 5104) {
            return R.string.error_5104;
        }
        if (num != null && num.intValue() == 5105) {
            return R.string.error_5105;
        }
        if (num != null && num.intValue() == 5106) {
            return R.string.error_5106;
        }
        if (num != null && num.intValue() == 5107) {
            return R.string.error_5107;
        }
        if (num != null && num.intValue() == 5108) {
            return R.string.error_5108;
        }
        if (num != null && num.intValue() == 5109) {
            return R.string.error_5109;
        }
        if (num != null && num.intValue() == 5110) {
            return R.string.error_5110;
        }
        if (num != null && num.intValue() == 5111) {
            return R.string.error_5111;
        }
        if (num != null && num.intValue() == 5112) {
            return R.string.error_5112;
        }
        if (num != null && num.intValue() == 5113) {
            return R.string.error_5113;
        }
        if (num != null && num.intValue() == 5200) {
            return R.string.error_5200;
        }
        if (num != null && num.intValue() == 5201) {
            return R.string.error_5201;
        }
        if (num != null && num.intValue() == 5202) {
            return R.string.error_5202;
        }
        if (num != null && num.intValue() == 5203) {
            return R.string.error_5203;
        }
        if (num != null && num.intValue() == 5204) {
            return R.string.error_5204;
        }
        // 5301, 5305, 5306 and 5321 are tested before 5300 and 5302 through 5304. Because all
        // values are distinct, this order does not affect which resource comes back.
        if (num != null && num.intValue() == 5301) {
            return R.string.error_5301;
        }
        if (num != null && num.intValue() == 5305) {
            return R.string.error_5305;
        }
        if (num != null && num.intValue() == 5306) {
            return R.string.error_5306;
        }
        if (num != null && num.intValue() == 5321) {
            return R.string.error_5321;
        }
        if (num != null && num.intValue() == 5300) {
            return R.string.error_5300;
        }
        if (num != null && num.intValue() == 5302) {
            return R.string.error_5302;
        }
        if (num != null && num.intValue() == 5303) {
            return R.string.error_5303;
        }
        if (num != null && num.intValue() == 5304) {
            return R.string.error_5304;
        }
        // The five-digit codes come in two runs: 14000 through 14002 and 15000 through 15003.
        if (num != null && num.intValue() == 14000) {
            return R.string.error_14000;
        }
        if (num != null && num.intValue() == 14001) {
            return R.string.error_14001;
        }
        if (num != null && num.intValue() == 14002) {
            return R.string.error_14002;
        }
        if (num != null && num.intValue() == 15000) {
            return R.string.error_15000;
        }
        if (num != null && num.intValue() == 15001) {
            return R.string.error_15001;
        }
        if (num != null && num.intValue() == 15002) {
            return R.string.error_15002;
        }
        if (num != null && num.intValue() == 15003) {
            return R.string.error_15003;
        }
        // These seven codes map in listed order to resources named ERR1 through ERR7. The resource
        // names follow that order, not the numeric value of the codes.
        if (num != null && num.intValue() == 3476) {
            return R.string.error_ERR1;
        }
        if (num != null && num.intValue() == 8711) {
            return R.string.error_ERR2;
        }
        if (num != null && num.intValue() == 7619) {
            return R.string.error_ERR3;
        }
        if (num != null && num.intValue() == 9583) {
            return R.string.error_ERR4;
        }
        if (num != null && num.intValue() == 6199) {
            return R.string.error_ERR5;
        }
        if (num != null && num.intValue() == 3940) {
            return R.string.error_ERR6;
        }
        if (num != null && num.intValue() == 1182) {
            return R.string.error_ERR7;
        }
        // The largest literal in the chain, again mapped to a resource named after the code.
        if (num != null && num.intValue() == 808111) {
            return R.string.error_808111;
        }
        // Any code not matched above, including zero, negative values and the gaps in the ranges,
        // gets the same generic message as the null case at the top.
        return R.string.server_error;
    }
}
