import com.jalrevex.android.AES;
import com.jalrevex.android.ZipUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Packs the plain tables of <tables>/data and <tables>/rank into the assets that DataSaver installs at start
 * (assetDataPath, assetRankPath): AES(ZIP of the tables) with DataSaver's keys, the install steps in reverse.
 * Run after compilation: java -cp target/classes build/PackData.java src/main/data <assets-out-dir>
 */
public class PackData {
	public static void main(String[] args) throws Exception {
		pack(new File(args[0], "data"), new File(args[1], "data"), "30002.dat", "dataFile");
		pack(new File(args[0], "rank"), new File(args[1], "rank"), "Ranking.dat", "Ranking");
	}

	// the tables are copied into the out folder, zipped there as <name>, encrypted to <name>.aes, which becomes <name>
	static void pack(File from, File to, String name, String key) throws Exception {
		to.mkdirs();
		String[] names = from.list();
		for (String n : names)
			Files.copy(new File(from, n).toPath(), new File(to, n).toPath(), StandardCopyOption.REPLACE_EXISTING);
		ZipUtils.zipFiles(to.getPath(), names, name);
		AES.encrypt(new File(to, name), key);
		for (String n : names)
			new File(to, n).delete();
		Files.move(new File(to, name + ".aes").toPath(), new File(to, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
