/*
 * Handles PrimeFaces wizard step changes for auction creation and refreshes the auction id on each
 * step.
 */
package managedBeans;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.event.FlowEvent;

@Named("vytvoreniAukceFlowListener")
@RequestScoped
public class VytvoreniAukceFlowListener {

    @Inject
    private VytvoreniAukceManagedBean vytvoreniAukceManagedBean;
    private boolean skip;

    public String handleFlow(FlowEvent event) {
        
        // Any step change whose old step is not "info" reloads the id from najdiIdSekvenceAukce,
        // and FileUpload then uses that id as the upload folder name.
        if (!"info".equals(event.getOldStep())) {
            vytvoreniAukceManagedBean.setIdAukce(vytvoreniAukceManagedBean.najdiIdSekvenceAukce());
        }

        if (skip) {
            skip = false;   //reset in case user goes back
            return "info";
        } else {
            return event.getNewStep();
        }
    }
 }
