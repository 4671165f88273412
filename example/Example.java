// The host's part: arms the connector with people.js, puts an entry per argument, lists them.
import com.renrorel.connector.rscScriptConnector;
import com.renrorel.entry.Entry;

public class Example {

    public static void main( String[] args ) throws Exception {
        rscScriptConnector connector = new rscScriptConnector();
        var config = connector.getConfiguration();
        config.setProperty( "scriptEngine", "javascript" );
        config.setProperty( "includeFiles", "example/people.js" );
        // The script property holds inline code; here it prints whatever getVersion returns on the
        // object the script sees as connector.
        config.setProperty( "script", "print( connector.getVersion() );" );
        connector.initialize( null );

        // Each command-line argument becomes an entry with the single key id, so with no arguments
        // nothing is put.
        for (String id : args) {
            Entry entry = new Entry();
            entry.put( "id", id );
            connector.putEntry( entry );
        }

        connector.selectEntries();
        // Reading stops at the first null from getNextEntry, which this loop takes as the end of
        // the selection.
        for (Entry entry = connector.getNextEntry(); entry != null; entry = connector.getNextEntry())
            System.out.println( entry );
    }
}
