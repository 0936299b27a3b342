/*
 * Command-line entry that builds the Spring context from applicationContext.xml and gives the
 * id-update processor the code from the first argument. It runs the processor only when it reports
 * that an update is needed. The finally block closes the context whether or not processing throws.
 */
package hr.taltalix.idupdate;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the id update of the kasa whose old code is the one argument.
 */
public class IdUpdateMain {

    public static void main(String[] args) throws Exception {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        try {
            final IdUpdateProcessor processor = (IdUpdateProcessor) context.getBean("idUpdateProcessor");
            processor.setSifra(args[0]);
            // The callback reads the processor's code when it runs, so it prints the code held at
            // that moment, which may differ from the argument.
            processor.setLocalUpdater(new Runnable() {
                public void run() {
                    System.out.println(processor.getSifra());
                }
            });
            if (processor.updateNeeded()) {
                processor.process();
            } else {
                System.out.println("Kasa '" + args[0] + "' ne treba azuriranje.");
            }
        } finally {
            context.close();
        }
    }
}
