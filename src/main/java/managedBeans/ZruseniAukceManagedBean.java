/*
 * Session-scoped JSF bean that lists every auction and deletes the one handed over by the clicked
 * component.
 */
package managedBeans;

import entities.Aukce;

import java.io.Serializable;
import java.util.List;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.inject.Named;

import alneNix.AukceFacade;

@Named(value = "zruseniAukceManagedBean")
@SessionScoped
public class ZruseniAukceManagedBean implements Serializable
{

    @EJB
    private AukceFacade aukceFacade;
    private Aukce vybranaAukce;

    public List<Aukce> zobrazVsechnyAukce()
    {
        return aukceFacade.findAll();
    }

    public void odstranAukciHandler(ActionEvent event)
    {
        // The auction comes from the vybranaAukce attribute of the component that fired the event;
        // if remove throws, the confirmation message below is never added.
        vybranaAukce = (Aukce) event.getComponent().getAttributes().get("vybranaAukce");
        aukceFacade.remove(vybranaAukce);
        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null, new FacesMessage("Zrušení aukce", "Zrušení aukce proběhlo v pořádku."));
    }
}
