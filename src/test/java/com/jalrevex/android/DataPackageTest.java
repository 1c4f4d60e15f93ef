/*
 * Installs the data and rank packages on a fresh start and checks that each resulting file passes
 * DataSaver's own checks. It then reads a guest's training plan back through DataSaver. The test
 * changes the guest's age range through the same per-user module row that the login row fills, and
 * reads the plan again. It ends by walking every day of each age range to confirm that the plan
 * reaches the full module set.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data and rank packages of the assets (build/PackData.java) as DataSaver installs them at a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public class DataPackageTest {

    @Test
    public void freshStartInstallsBothPackagesAndLoadsDayOne() {
        // Each Robolectric test gets a fresh application, so the files directory starts empty and
        // both installs run as on a first start.
        Context context = RuntimeEnvironment.getApplication();
        DataSaver dataSaver = new DataSaver();
        dataSaver.instalDataAtStart(context);
        dataSaver.instalRankAtStart(context);
        // Both checks read the directories the two installs just wrote under the files directory.
        assertTrue(dataSaver.checkDataAccordingToDataInfo(context.getFilesDir() + "/data"));
        assertTrue(dataSaver.checkRankAccordingToRankInfo(context.getFilesDir() + "/rank"));
        // The version code and the rank file's time are fixed by the packaged assets, so these
        // expected values change whenever the packages are rebuilt.
        assertEquals(1001, dataSaver.getdataVersionCode(context));
        assertEquals("2024-01-01 00:00:00", dataSaver.gettimeFromRankFile(context.getFilesDir() + "/rank"));
        // Ranking tables exist for grid sizes 4 to 9, each in three parts, and a Check result of 0
        // is what marks a table as well formed.
        for (int n = 4; n <= 9; n++) {
            for (String part : new String[]{"info", "query", "highscore"}) {
                String table = dataSaver.readFile(context.getFilesDir() + "/rank", "Ranking_numberFindOrder" + n + "_" + part, dataSaver.getkeyOfRankFile());
                assertEquals(0, new DataCheck().Check(table));
            }
        }

        // the guest's row starts at day 1 of age range 1; age range 2 is chosen as SystemUpdateSetting does
        String guest = "999999999";
        // The first plan read for the guest ID fills the age-range labels, three in all.
        dataSaver.getTrainPlanForUser(context, new DataCheck(), 999999999);
        assertArrayEquals(new String[]{"3-6", "7-9", "10-12"}, dataSaver.getageRange());
        // Writes "2" into field 3 of the guest's module-0 row, the field that the next plan read
        // takes as the age range ID.
        dataSaver.setValue_nowday_UseriIDModule(context, 0, guest, 3, "2");
        // The plan is read a second time so that the getters report the changed age range.
        dataSaver.getTrainPlanForUser(context, new DataCheck(), 999999999);
        assertEquals(2, dataSaver.getageRangeID());
        assertEquals(1, dataSaver.gettrainDay());
        // Day one of age range 2 lists five modules, at indices 0, 20, 40, 60 and 80, and each is
        // run three times.
        int[] dayOne = {0, 20, 40, 60, 80};
        for (int i = 0; i < dayOne.length; i++) {
            assertEquals(dayOne[i], dataSaver.getmoduleIndex(context, 2, 1, i));
            assertEquals(3, dataSaver.getmoduleTimes(context, 2, 1, i));
        }
        // Of those five modules, three are counted as visual and two as listening.
        assertEquals(3, dataSaver.getvision_NumOfTrainModule());
        assertEquals(2, dataSaver.getlisten_NumOfTrainModule());

        // the days of each age range, taken together, reach every module
        for (int range = 1; range <= 3; range++) {
            Set<Integer> reached = new HashSet<>();
            for (int day = 1; day <= dataSaver.getmaxTrainDay(); day++) {
                // Entries are read until getmoduleIndex returns a negative value, which marks the
                // end of that day's list.
                for (int i = 0, index; (index = dataSaver.getmoduleIndex(context, range, day, i)) >= 0; i++) {
                    reached.add(index);
                }
            }
            // The set drops modules repeated across days, so this requires exactly 100 distinct
            // indices for each age range.
            assertEquals(100, reached.size());
        }
    }
}
