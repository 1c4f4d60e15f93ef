/*
 * Round-trips what DataSaver stores: system settings, the user file built from a login row, module
 * result records, and AES encryption of text and files. Each test writes with one DataSaver and
 * reads back with a second, fresh instance, so every asserted value must have passed through the
 * file rather than the writer's fields.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DataSaverTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void systemSettingsReadBack() {
		DataSaver a = new DataSaver();
		// Only some settings are set here; vibration keeps its default, which the read-back
		// expects to be on.
		a.setsoundseffecton(false);
		a.settimeRemingingOn(true);
		a.settimeRemindingHour(7);
		a.settimeRemindingMinute(30);
		a.setcheckUpdateAtStart(false);
		a.setsoftwareDownloadSite("http://dl.example/app");
		a.writeFileAtSystemSetting(context);

		DataSaver b = new DataSaver();
		// A new instance reads the file, so each value below comes from what
		// writeFileAtSystemSetting wrote.
		b.readFileAtSystemSetting(context, new DataCheck());
		assertFalse(b.getsoundseffecton());
		assertTrue(b.getvibrationon());
		assertTrue(b.gettimeRemingingOn());
		assertEquals(7, b.gettimeRemindingHour());
		assertEquals(30, b.gettimeRemindingMinute());
		assertFalse(b.getcheckUpdateAtStart());
		assertEquals("http://dl.example/app", b.getsoftwareDownloadSite());
	}

	@Test
	public void userFilesReadBack() {
		// The login row is a set of fields joined by underscores and closed by a '@1 marker; the
		// password field is AES text, which aesRoundTrips checks is free of those separators.
		String row = "5_13800000000_" + AES.encrypt("pw", "PassWord") + "_nick_2_2024-01-0108:00:00_name_1_9_school_p_c_d__13900000000_0_A1_'@1";
		DataSaver a = new DataSaver();
		a.setuserID(5);
		// Parsing the row also writes the user's registration file, which b reads back below.
		assertTrue(a.readLoginStringFormPhp(context, new DataCheck(), row));
		// Stores "12" in field 1 of user 5's module-0 row; field 3 of that row already holds the
		// age range ID 2 from the login row, as the last assertion shows.
		a.setValue_nowday_UseriIDModule(context, 0, "5", 1, "12");

		DataSaver b = new DataSaver();
		b.setuserID(5);
		String path = context.getFilesDir() + "/" + b.getuserFileName();
		// b parses the copy it reads from the user file, not the original string, so its getters
		// reflect what was stored.
		assertTrue(b.readLoginStringFormPhp(context, new DataCheck(), b.readFile(path, "userregistrationdata", b.getkeyOfuserFile())));
		assertEquals("13800000000", b.getPhoneNumber());
		assertEquals("nick", b.getNickName());
		assertEquals(2, b.getageRangeID());
		assertEquals(9, b.getAge());
		assertEquals("A1", b.getAgentCode());
		assertEquals("12", b.getValue_nowday_UseriIDModule(context, 0, "5", 1));
		assertEquals("2", b.getValue_nowday_UseriIDModule(context, 0, "5", 3));
	}

	@Test
	public void moduleResultKeepsItsCount() {
		DataSaver a = new DataSaver();
		a.setuserID(5);
		a.setmoduleName("findChar0");
		// After two results the record's trailing count reads '@2, and the newest entry is at the
		// end.
		a.recordUserModuleResult(context, "a", "12", "1");
		a.recordUserModuleResult(context, "b", "15", "0");
		String text = a.readFile(context.getFilesDir() + "/" + a.getrecordFileName(), "record_5_findChar0", null);
		assertEquals(0, new DataCheck().Check(text));
		assertTrue(text.endsWith("_b_15_0_'@2"));
	}

	@Test
	public void aesRoundTrips() throws Exception {
		// Every key gets the same checks: deterministic text encryption, cipher text free of
		// separators, text and file round trips, and DataSaver's write and read with that key.
		String[] keys = {"userFile", "systemFile", "dataFile", "Ranking", "", "5", "VIP", "PassWord", "FreeTrainingDays", "YOUR_AES_KEY"};
		File dir = new File(context.getFilesDir(), "aes");
		dir.mkdirs();
		byte[] data = "9_8'T_Y'@2 训练".getBytes("UTF-8");
		for (String key : keys) {
			String enc = AES.encrypt("5 训练", key);
			assertEquals(enc, AES.encrypt("5 训练", key));
			// The cipher text must contain none of ', _, @ or /, since stored rows and paths use
			// these characters as separators.
			assertFalse(enc.matches(".*['_@/].*"));
			assertEquals("5 训练", AES.desEncrypt(enc, key));

			File f = new File(dir, "f");
			FileOutputStream out = new FileOutputStream(f);
			out.write(data);
			out.close();
			// Encrypting writes an ".aes" copy beside the file and decrypting writes ".aes.sea";
			// the MD5 comparison confirms the encrypted copy differs from the plain bytes.
			AES.encrypt(f, key);
			assertNotEquals(AES.getMD5(dir.getPath(), "f"), AES.getMD5(dir.getPath(), "f.aes"));
			AES.desEncrypt(new File(dir, "f.aes"), key);
			// f is rewritten on each pass, so each comparison checks only the current key's file
			// round trip.
			assertArrayEquals(data, read(new File(dir, "f.aes.sea")));

			DataSaver ds = new DataSaver();
			ds.writeFile(dir.getPath(), "g", "9_8'T_Y'@2", key);
			assertEquals("9_8'T_Y'@2", ds.readFile(dir.getPath(), "g", key));
		}
	}

	private static byte[] read(File f) throws Exception {
		byte[] b = new byte[(int) f.length()];
		FileInputStream in = new FileInputStream(f);
		in.read(b);
		in.close();
		return b;
	}
}
